package com.dordezo.view;

import android.view.View;

/**
 * Reports channel 4 (SMS) to the listener, then closes the share sheet.
 */
final class ShareMessageClickListener implements View.OnClickListener {
	private final ShareChannelListener listener;

	ShareMessageClickListener(ShareChannelListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		listener.onChannelSelected(4);
		ShareDialog.dialog.dismiss();
	}
}
