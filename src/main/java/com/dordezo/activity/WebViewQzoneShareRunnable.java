/*
 * Sends the prepared share bundle to Qzone through the activity's tencent object, with a new
 * result listener on each run.
 */
package com.dordezo.activity;

import android.os.Bundle;

final class WebViewQzoneShareRunnable implements Runnable {

	final WebViewActivity activity;
	private final Bundle shareParams;

	WebViewQzoneShareRunnable(final WebViewActivity activity,
			final Bundle params) {
		super();
		this.activity = activity;
		this.shareParams = params;
	}

	@Override
	public void run() {
		this.activity.tencent.shareToQzone(this.activity, this.shareParams,
				new WebViewQzoneShareListener(this));
	}
}
