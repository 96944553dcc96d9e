/*
 * Handler for the later button of an optional update: closing the dialog is all it does, so no
 * download starts.
 */
package com.dordezo.utils;

import android.content.DialogInterface;

/**
 * 可选更新：以后再说，只关闭对话框
 */
final class UpdateLaterClickListener implements DialogInterface.OnClickListener {
	final VersionCheckUtils utils;

	UpdateLaterClickListener(VersionCheckUtils utils) {
		this.utils = utils;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
