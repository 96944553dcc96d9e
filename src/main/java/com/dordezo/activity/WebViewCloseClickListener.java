/*
 * Finishes the web view screen when tapped; nothing is saved or shared first.
 */
package com.dordezo.activity;

import android.view.View;

final class WebViewCloseClickListener implements View.OnClickListener {

	final WebViewActivity activity;

	WebViewCloseClickListener(final WebViewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		this.activity.finish();
	}
}
