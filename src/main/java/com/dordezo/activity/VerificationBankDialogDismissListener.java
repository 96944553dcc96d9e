/*
 * Closes the dialog passed in at construction when tapped; the bank screen stays open with its
 * input as entered.
 */
package com.dordezo.activity;

import android.app.Dialog;
import android.view.View;

final class VerificationBankDialogDismissListener implements View.OnClickListener {

	final VerificationBankActivity activity;
	private final Dialog dialog;

	VerificationBankDialogDismissListener(final VerificationBankActivity activity, final Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		this.dialog.dismiss();
	}
}
