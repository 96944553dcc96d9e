/*
 * On click, opens FollowHistory for one PassengerAdapter item without changing the clicked view's
 * colour.
 */
package com.dordezo.adapter;

import android.content.Intent;
import android.view.View;

import com.dordezo.detail.FollowHistory;
import com.dordezo.model.ContractOrder;

final class FollowHistoryDialogClickListener implements View.OnClickListener {

	final PassengerAdapter adapterHolder;
	private final int position;

	FollowHistoryDialogClickListener(PassengerAdapter holder, int position) {
		adapterHolder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		Intent followIntent = new Intent(adapterHolder.context, FollowHistory.class);
		// The house name of the ContractOrder at the stored position goes under the key "mobile".
		followIntent.putExtra("mobile", ((ContractOrder) adapterHolder.items.get(position)).getHouseName());

		adapterHolder.context.startActivity(followIntent);
	}
}
