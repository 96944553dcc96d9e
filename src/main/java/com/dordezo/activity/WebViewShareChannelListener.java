/*
 * Carries out the share channel chosen in the share dialog, sharing the text given at construction
 * together with the activity's title, desc and photo. Channels 0 and 1 go to Weixin with scene 0
 * or 1 when the client is available; channels 2 and 3 go to QQ and Qzone when the tencent object
 * exists. A failed check shows a toast instead of sharing, and any other channel number does
 * nothing.
 */
package com.dordezo.activity;

import android.widget.Toast;

import com.dordezo.utils.ShareUtils;
import com.dordezo.view.OptionSelectedCallback;

final class WebViewShareChannelListener implements OptionSelectedCallback {

	final WebViewActivity activity;
	private final String shareText;

	WebViewShareChannelListener(final WebViewActivity activity,
			final String shareText) {
		super();
		this.activity = activity;
		this.shareText = shareText;
	}

	@Override
	public final void onOptionSelected(final int channel) {
		switch (channel) {
		case 0:
			// Weixin channels require isWXAppAvailable to pass; otherwise a toast asks the user to
			// check for the client.
			if (this.activity.isWXAppAvailable()) {
				// The channel number is passed on unchanged as the Weixin scene argument, 0 here
				// and 1 in the next case.
				ShareUtils.shareToWeixin(this.activity, this.activity.wxApi, 0,
						this.shareText, this.activity.title, this.activity.desc, null);
			} else {
				Toast.makeText(this.activity, "微信客户端未安装，请确认", Toast.LENGTH_SHORT).show();
			}
			break;
		case 1:
			if (this.activity.isWXAppAvailable()) {
				ShareUtils.shareToWeixin(this.activity, this.activity.wxApi, 1,
						this.shareText, this.activity.title, this.activity.desc, null);
			} else {
				Toast.makeText(this.activity, "微信客户端未安装，请确认", Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:
			// A null tencent object is treated as a missing QQ client.
			if (this.activity.tencent != null) {
				System.out.println("photoString===" + this.activity.photo);
				this.activity.shareToQQ(
						ShareUtils.buildQqParams(this.shareText, this.activity.title,
								this.activity.desc, this.activity.photo));
			} else {
				Toast.makeText(this.activity, "QQ客户端未安装，请确认", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 3:
			if (this.activity.tencent != null) {
				// Qzone gets the same parameter bundle as QQ, built by buildQqParams.
				this.activity.shareToQzone(
						ShareUtils.buildQqParams(this.shareText, this.activity.title,
								this.activity.desc, this.activity.photo));
			} else {
				Toast.makeText(this.activity, "QQ客户端未安装，请确认", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		default:
			break;
		}
	}
}
