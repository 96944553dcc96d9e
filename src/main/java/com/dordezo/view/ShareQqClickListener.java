/*
 * The numbers 0 to 4 name the share entries across these handlers; what option 2 does is left to
 * the callback, and the dismiss goes through the static ShareDialog.dialog field.
 */
package com.dordezo.view;

import android.view.View;

/**
 * Reports option 2 to the callback, then closes the shared static dialog.
 */
final class ShareQqClickListener implements View.OnClickListener {
	private final OptionSelectedCallback callback;

	ShareQqClickListener(OptionSelectedCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		// The callback runs before the dismiss, so it still sees the dialog open.
		callback.onOptionSelected(2);
		ShareDialog.dialog.dismiss();
	}
}
