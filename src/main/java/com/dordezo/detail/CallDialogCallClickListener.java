/*
 * Click listener that passes the text of CallHistory's textOne view to CommonUtils.dial. The
 * history screen goes in as the second argument.
 */
package com.dordezo.detail;

import android.view.View;

import com.dordezo.utils.CommonUtils;

/**
 * Dials the number of the row that opened the option dialog.
 */
final class CallDialogCallClickListener implements View.OnClickListener {
	final CallHistory history;

	CallDialogCallClickListener(CallHistory history) {
		this.history = history;
	}

	@Override
	public final void onClick(View v) {
		CommonUtils.dial(history.textOne.getText().toString(), history);
	}
}
