/*
 * Click handler for the option 3 entry of the share sheet; all five handlers close the same static
 * ShareDialog.dialog, so it must be set before any tap.
 */
package com.dordezo.view;

import android.view.View;

/**
 * Reports option 3 to the callback, then closes the shared static dialog.
 */
final class ShareQzoneClickListener implements View.OnClickListener {
	private final OptionSelectedCallback callback;

	ShareQzoneClickListener(OptionSelectedCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		// The callback runs before the dismiss, so it still sees the dialog open.
		callback.onOptionSelected(3);
		ShareDialog.dialog.dismiss();
	}
}
