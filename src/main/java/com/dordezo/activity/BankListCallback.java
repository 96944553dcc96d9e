/*
 * Appends the cards parsed from the bank-list response to the activity's list without clearing it,
 * then refreshes the adapter.
 */
package com.dordezo.activity;

import com.dordezo.model.BankCard;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class BankListCallback implements JsonCallback {

	final MyBankActivity activity;

	BankListCallback(MyBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject response) {
		BankCard.parseCards(response);
		activity.bankList.addAll(BankCard.parseCards(response));
		activity.adapter.notifyDataSetChanged();
	}
}
