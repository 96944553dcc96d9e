/*
 * Finishes the account-info activity it was built with when its view is clicked.
 */
package com.dordezo.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class AccountInfoCloseListener implements OnClickListener {

	final MyAccountInfoActivity activity;

	AccountInfoCloseListener(MyAccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
