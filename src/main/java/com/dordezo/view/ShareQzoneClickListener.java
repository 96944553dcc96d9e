package com.dordezo.view;

import android.view.View;

/**
 * Reports channel 3 (Qzone) to the listener, then closes the share sheet.
 */
final class ShareQzoneClickListener implements View.OnClickListener {
	private final ShareChannelListener listener;

	ShareQzoneClickListener(ShareChannelListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		listener.onChannelSelected(3);
		ShareDialog.dialog.dismiss();
	}
}
