/*
 * Closes the dialog given at construction when clicked; onClick does not use the stored activity
 * reference.
 */
package com.dordezo.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class DialogDismissListener implements OnClickListener {
	private final Dialog dialog;

	final MyAccountDeposit activity;

	DialogDismissListener(MyAccountDeposit activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
