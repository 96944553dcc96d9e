/*
 * Handler for the update button: it downloads the apkUrl that UpdateResponseHandler stored on the
 * shared VersionCheckUtils before the dialog appeared.
 */
package com.dordezo.utils;

import android.content.DialogInterface;

/**
 * 立即下载新版本（可选和强制更新）
 */
final class UpdateNowClickListener implements DialogInterface.OnClickListener {
	final VersionCheckUtils utils;

	UpdateNowClickListener(VersionCheckUtils utils) {
		this.utils = utils;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		VersionCheckUtils.startDownload(utils, utils.apkUrl);
	}
}
