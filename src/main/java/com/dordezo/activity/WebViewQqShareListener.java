/*
 * Receives the outcome of a QQ share. Completion, cancel and error all run no code, so this
 * listener gives the user no feedback.
 */
package com.dordezo.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class WebViewQqShareListener implements IUiListener {

	final WebViewQqShareRunnable task;

	WebViewQqShareListener(final WebViewQqShareRunnable task) {
		super();
		this.task = task;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(final Object response) {
	}

	@Override
	public void onError(final UiError error) {
	}
}
