/*
 * On a successful withdraw response, opens the result screen with the entered amount and the bank
 * name and number saved by the card picker. It then finishes the withdraw screen.
 */
package com.dordezo.activity;

import android.content.Intent;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class DepositResultCallback implements JsonCallback {

	final MyAccountDeposit activity;

	DepositResultCallback(MyAccountDeposit activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Intent intent = new Intent(activity, DepositResultActivity.class);
		intent.putExtra("amount", activity.amountInput.getText().toString());
		intent.putExtra("bankName", activity.bankName);
		intent.putExtra("bankNum", activity.bankNumber);
		activity.startActivity(intent);
		activity.finish();
	}
}
