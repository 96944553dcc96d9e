/*
 * Builds share requests for WeChat and QQ from a page link, title, text and picture; shareToWeixin
 * sends at once through the given IWXAPI, while buildQqParams only returns a Bundle for the caller
 * to hand on.
 */
package com.dordezo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 分享到微信、QQ、QQ空间
 */
public class ShareUtils {

	/** scene 0 分享给微信好友，1 分享到朋友圈 */
	public static void shareToWeixin(Context context, IWXAPI api, int scene, String url, String title, String desc,
			Bitmap thumb) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage message = new WXMediaMessage(webpage);
		message.title = title;
		message.description = desc;
		if (thumb != null) {
			// The thumbnail is always rescaled to 100 by 100, so a non-square picture is
			// stretched.
			message.setThumbImage(Bitmap.createScaledBitmap(thumb, 100, 100, true));
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = message;
		// Only scene 1 selects the timeline; 0 and any other value go to a chat.
		req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}

	public static Bundle buildQqParams(String url, String title, String summary, String imageUrl) {
		Bundle params = new Bundle();
		params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
		params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
		params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
		params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
		params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
		return params;
	}

	/** 分享缩略图：缩小后的图片 */
	public static Bitmap blurBitmap(Bitmap bitmap) {
		// Each side is divided by eight and floored, with at least one pixel: 800 by 600 gives 100
		// by 75, and 5 by 640 gives 1 by 80.
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 8), Math.max(1, bitmap.getHeight() / 8), true);
	}
}
