/*
 * Click listener that dismisses the MAlertDialog's inner dialog and does nothing else.
 */
package com.dordezo.utils;

import android.view.View;

final class DialogDismissListener implements android.view.View.OnClickListener{

	final MAlertDialog dialog;

	DialogDismissListener(MAlertDialog mAlertDialog) {
		this.dialog = mAlertDialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.dialog.dismiss();
	}
}
