/*
 * Opens the share dialog for the activity's current url when tapped; the url is read at click
 * time.
 */
package com.dordezo.activity;

import android.view.View;

final class WebViewShareClickListener implements View.OnClickListener {

	final WebViewActivity activity;

	WebViewShareClickListener(final WebViewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		this.activity.showShareDialog(this.activity.url);
	}
}
