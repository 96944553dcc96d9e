package com.dordezo.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 加载中对话框, with the default text; the caller shows and dismisses it.
 */
public class LoadingDialog2 {

	public static Dialog create(Context context) {
		return LoadingDialog.create(context, "加载中...");
	}
}
