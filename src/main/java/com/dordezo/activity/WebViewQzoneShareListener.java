/*
 * Receives the outcome of a Qzone share. Completion, cancel and error all run no code, so this
 * listener gives the user no feedback.
 */
package com.dordezo.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class WebViewQzoneShareListener implements IUiListener {

	final WebViewQzoneShareRunnable task;

	WebViewQzoneShareListener(final WebViewQzoneShareRunnable task) {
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
