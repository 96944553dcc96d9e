/*
 * Click handler for the share sheet's SMS entry; it calls back first and then closes the static
 * ShareDialog.dialog, which all the share handlers share.
 */
package com.dordezo.view;

import android.view.View;

/**
 * Reports option 4 (SMS) to the callback, then closes the share sheet.
 */
final class ShareMessageClickListener implements View.OnClickListener {
	private final OptionSelectedCallback listener;

	ShareMessageClickListener(OptionSelectedCallback listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		listener.onOptionSelected(4);
		ShareDialog.dialog.dismiss();
	}
}
