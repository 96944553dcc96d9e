/*
 * Finishes the bank verification screen on tap, without checking what the user has entered so far.
 */
package com.dordezo.activity;

import android.view.View;

final class VerificationBankCloseClickListener implements View.OnClickListener {

	final VerificationBankActivity activity;

	VerificationBankCloseClickListener(final VerificationBankActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		this.activity.finish();
	}
}
