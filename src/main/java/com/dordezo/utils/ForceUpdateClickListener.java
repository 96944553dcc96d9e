package com.dordezo.utils;

import android.content.DialogInterface;

/**
 * 强制更新：立即下载新版本
 */
final class ForceUpdateClickListener implements DialogInterface.OnClickListener {
	final VersionCheckUtils utils;

	ForceUpdateClickListener(VersionCheckUtils utils) {
		this.utils = utils;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		VersionCheckUtils.startDownload(utils, utils.apkUrl);
	}
}
