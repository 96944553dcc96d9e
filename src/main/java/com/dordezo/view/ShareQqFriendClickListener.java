package com.dordezo.view;

import android.view.View;

/**
 * Reports channel 2 (QQ) to the listener, then closes the share sheet.
 */
final class ShareQqFriendClickListener implements View.OnClickListener {
	private final ShareChannelListener listener;

	ShareQqFriendClickListener(ShareChannelListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		listener.onChannelSelected(2);
		ShareDialog.dialog.dismiss();
	}
}
