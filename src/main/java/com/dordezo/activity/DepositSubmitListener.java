package com.dordezo.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Clicking only shows the bank dialog; it submits nothing itself.
 */
final class DepositSubmitListener implements OnClickListener {

	final MyAccountDeposit activity;

	DepositSubmitListener(MyAccountDeposit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showBankDialog();
	}
}
