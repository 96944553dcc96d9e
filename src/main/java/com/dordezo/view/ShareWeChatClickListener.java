package com.dordezo.view;

import android.view.View;

/**
 * Reports channel 0 (WeChat) to the listener, then closes the share sheet.
 */
final class ShareWeChatClickListener implements View.OnClickListener {
	private final ShareChannelListener listener;

	ShareWeChatClickListener(ShareChannelListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		listener.onChannelSelected(0);
		ShareDialog.dialog.dismiss();
	}
}
