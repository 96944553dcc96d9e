/*
 * Click listener that asks its MyAccountDeposit to show the bank dialog. The clicked view is not
 * used.
 */
package com.dordezo.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Clicking only shows the bank dialog; it submits nothing itself.
 */
final class DepositBankClickListener implements OnClickListener {

	final MyAccountDeposit activity;

	DepositBankClickListener(MyAccountDeposit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showBankDialog();
	}
}
