/*
 * Handles the reply to a version check. On code 0 it copies the new version's fields onto the
 * shared VersionCheckUtils first, because the dialog and its button listeners read them later, and
 * only then asks for the update dialog.
 */
package com.dordezo.utils;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 版本检查结果：保存新版本信息后按更新方式弹出提示。只有手动检查时才提示失败
 */
final class UpdateResponseHandler extends JsonHttpResponseHandler {
	final VersionCheckUtils utils;

	UpdateResponseHandler(VersionCheckUtils utils) {
		this.utils = utils;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// Automatic checks stay silent on an error code; only a manual check shows the server's
		// emsg.
		if (response.optInt("code") != 0) {
			if (utils.manualCheck) {
				ToastUtils.show(utils.context, response.optString("emsg"));
			}
			return;
		}
		utils.newVersion = response.optString("newVersion");
		utils.versionCode = response.optInt("versionCode");
		utils.apkUrl = response.optString("apkUrl");
		utils.updateContent = response.optString("updateContent");
		utils.updateType = response.optString("updateType");
		// The whole reply also goes along as a JSON string.
		VersionCheckUtils.showUpdateDialog(utils, response.toString());
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		if (utils.manualCheck) {
			// The HTTP status is turned into text by ErrorMessages; both failure forms behave
			// alike.
			ToastUtils.show(utils.context, ErrorMessages.getErrorMessage(statusCode));
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		if (utils.manualCheck) {
			ToastUtils.show(utils.context, ErrorMessages.getErrorMessage(statusCode));
		}
	}
}
