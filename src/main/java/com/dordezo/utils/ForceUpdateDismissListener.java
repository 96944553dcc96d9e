/*
 * Checks progressDialog at dismissal: a null there means no download began, so every listed
 * activity is finished through ActivityStack.exitApp.
 */
package com.dordezo.utils;

import android.content.DialogInterface;

/**
 * 强制更新对话框关闭时，若没有开始下载（如按了返回键），则退出应用
 */
final class ForceUpdateDismissListener implements DialogInterface.OnDismissListener {
	final VersionCheckUtils utils;

	ForceUpdateDismissListener(VersionCheckUtils utils) {
		this.utils = utils;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (utils.progressDialog == null) {
			ActivityStack.exitApp();
		}
	}
}
