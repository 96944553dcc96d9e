/*
 * Reply handler for the certificate photo screen: it reads the ShowPaperImg fields intent,
 * imageLoader, image, displayOptions and alertDialog, so that screen must have set them before the
 * reply arrives.
 */
package com.dordezo.utils;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 查看证件照：取个人信息后显示 type 对应的照片，"rev" 为反面，其余为正面
 */
final class OfferInfoHandler extends JsonHttpResponseHandler {
	final ShowPaperImg activity;

	OfferInfoHandler(ShowPaperImg activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		if (response.optInt("code") == 0) {
			JSONObject offerInfo = response.optJSONObject("offerInfo");
			// With code 0 but no offerInfo nothing happens, not even a message.
			if (offerInfo != null) {
				String url = "rev".equals(activity.intent.getStringExtra("type")) ? offerInfo.optString("backImg")
						: offerInfo.optString("certImgUrl");
				activity.imageLoader.displayImage(url, activity.image, activity.displayOptions);
			}
		} else {
			activity.alertDialog.build().setMessage(response.optString("emsg")).show();
		}
	}
}
