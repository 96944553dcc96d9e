/*
 * Closes the account management screen when the clicked view is tapped, returning to the screen
 * below it.
 */
package com.dordezo.activity;

import android.view.View;

final class AccountManagementCloseClickListener implements View.OnClickListener {

	final AccountManagementActivity activity;

	AccountManagementCloseClickListener(final AccountManagementActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		this.activity.finish();
	}
}
