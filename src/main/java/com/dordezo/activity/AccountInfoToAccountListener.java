/*
 * Opens MyAccountActivity on click without finishing the account-info screen, so pressing back
 * returns to it.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class AccountInfoToAccountListener implements OnClickListener {

	final MyAccountInfoActivity activity;

	AccountInfoToAccountListener(MyAccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MyAccountActivity.class);
		activity.startActivity(intent);
	}
}
