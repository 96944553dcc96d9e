/*
 * Click listener that runs the given cancel handler and then dismisses the MAlertDialog's inner
 * dialog.
 */
package com.dordezo.utils;

import android.view.View;

final class DialogCancelListener implements android.view.View.OnClickListener{

	final MAlertDialog dialog;
	private final View.OnClickListener listener;

	DialogCancelListener(MAlertDialog mAlertDialog,
			android.view.View.OnClickListener onCancelClickListener) {
		this.dialog = mAlertDialog;
		this.listener = onCancelClickListener;
	}

	@Override
	public final void onClick(final View v) {
		// The handler runs first, so it still sees the dialog showing, and it must not be null.
		listener.onClick(v);
		dialog.dialog.dismiss();
	}
}
