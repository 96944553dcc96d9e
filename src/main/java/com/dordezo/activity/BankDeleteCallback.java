/*
 * After the server confirms a card delete, removes the row at the position captured on long-press
 * from the bank list and refreshes the adapter.
 */
package com.dordezo.activity;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class BankDeleteCallback implements JsonCallback {

	private final int position;
	final BankDeleteClickListener clickListener;

	BankDeleteCallback(BankDeleteClickListener clickListener, int position) {
		this.clickListener = clickListener;
		this.position = position;
	}

	@Override
	public void onSuccess(JSONObject response) {
		clickListener.longClickListener.activity.bankList.remove(position);
		clickListener.longClickListener.activity.adapter.notifyDataSetChanged();
	}
}
