/*
 * Adds the cards from a bank-list response to the withdraw screen's card list, keeping earlier
 * entries, and refreshes the card adapter.
 */
package com.dordezo.activity;

import com.dordezo.model.BankCard;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class CardListCallback implements JsonCallback {

	final MyAccountDeposit activity;

	CardListCallback(MyAccountDeposit activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject response) {
		BankCard.parseCards(response);
		activity.cards.addAll(BankCard.parseCards(response));
		activity.bankAdapter.notifyDataSetChanged();
	}
}
