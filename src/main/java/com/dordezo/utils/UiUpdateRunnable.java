/*
 * Posted once a download ends; it reads progressDialog, apkFileName and context from the shared
 * VersionCheckUtils, and judges success only by whether that file exists in the external storage
 * root.
 */
package com.dordezo.utils;

import android.os.Environment;

import java.io.File;

/**
 * 下载结束后在主线程关闭进度条，下载成功则安装，失败则提示
 */
final class UiUpdateRunnable implements Runnable {
	final VersionCheckUtils utils;

	UiUpdateRunnable(VersionCheckUtils utils) {
		this.utils = utils;
	}

	@Override
	public final void run() {
		utils.progressDialog.dismiss();
		if (new File(Environment.getExternalStorageDirectory(), utils.apkFileName).exists()) {
			utils.installApk();
		} else {
			ToastUtils.show(utils.context, "下载失败，请稍后重试");
		}
	}
}
