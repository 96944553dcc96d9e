package com.dordezo.utils;

import android.content.DialogInterface;

/**
 * 可选更新：立即下载新版本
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
