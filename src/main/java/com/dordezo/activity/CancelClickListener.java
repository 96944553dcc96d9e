/*
 * Cancel handler for the delete-card dialog; its onClick is empty, so it performs no action
 * itself.
 */
package com.dordezo.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class CancelClickListener implements OnClickListener {

	final BankLongClickListener listener;

	CancelClickListener(BankLongClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) { }
}
