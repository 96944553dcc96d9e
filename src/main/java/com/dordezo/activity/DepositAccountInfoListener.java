/*
 * Leaves the withdraw screen for the account-info screen, finishing the withdraw activity so it is
 * not kept on the back stack.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class DepositAccountInfoListener implements OnClickListener {

	final MyAccountDeposit activity;

	DepositAccountInfoListener(MyAccountDeposit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MyAccountInfoActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
