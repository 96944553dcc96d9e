/*
 * Starts a withdrawal from the account screen. It sends the user to add a card first when none is
 * set, and otherwise to the deposit screen with the cards and balance.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class AccountInfoDepositListener implements OnClickListener {

	final MyAccountInfoActivity activity;

	AccountInfoDepositListener(MyAccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.bankText.getText().toString().equals("未设置")) {
			Intent intent = new Intent(activity, AddBankActivity.class);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, MyAccountDeposit.class);
			intent.putExtra("data", activity.cardList);
			// Strips the currency sign that the response callback prepends, so "¥250" is sent as
			// "250".
			intent.putExtra("amount",
					activity.amountText.getText().toString().replace("¥", ""));
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
