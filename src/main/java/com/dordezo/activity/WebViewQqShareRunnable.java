/*
 * Sends the prepared share bundle to QQ through the activity's qqShare object, with a new result
 * listener on each run.
 */
package com.dordezo.activity;

import android.os.Bundle;

final class WebViewQqShareRunnable implements Runnable {

	final WebViewActivity activity;
	private final Bundle shareParams;

	WebViewQqShareRunnable(final WebViewActivity activity,
			final Bundle params) {
		super();
		this.activity = activity;
		this.shareParams = params;
	}

	@Override
	public void run() {
		this.activity.qqShare.shareToQQ(this.activity, this.shareParams, new WebViewQqShareListener(this));
	}
}
