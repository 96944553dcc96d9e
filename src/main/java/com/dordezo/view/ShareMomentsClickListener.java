package com.dordezo.view;

import android.view.View;

/**
 * Reports channel 1 (WeChat Moments) to the listener, then closes the share sheet.
 */
final class ShareMomentsClickListener implements View.OnClickListener {
	private final ShareChannelListener listener;

	ShareMomentsClickListener(ShareChannelListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		listener.onChannelSelected(1);
		ShareDialog.dialog.dismiss();
	}
}
