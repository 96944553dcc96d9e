/*
 * Builds, without showing, a ProgressDialog that outside taps cannot close, though back still
 * cancels it.
 */
package com.dordezo.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class LoadingDialog {

	public static Dialog create(Context context, String text) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(text);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
