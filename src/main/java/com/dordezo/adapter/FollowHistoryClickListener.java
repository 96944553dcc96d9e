/*
 * When a view is clicked, opens FollowHistory for the PassengerAdapter item at the position given
 * at construction. Unlike the history listeners, it leaves the view's background unchanged.
 */
package com.dordezo.adapter;

import android.content.Intent;
import android.view.View;

import com.dordezo.detail.FollowHistory;
import com.dordezo.model.ContractOrder;

final class FollowHistoryClickListener implements View.OnClickListener {

	private final int position;
	final PassengerAdapter adapterHolder;

	FollowHistoryClickListener(PassengerAdapter holder, int position) {
		adapterHolder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		Intent followIntent = new Intent(adapterHolder.context, FollowHistory.class);
		// The ContractOrder's house name is sent under the key "mobile".
		followIntent.putExtra("mobile", ((ContractOrder) adapterHolder.items.get(position)).getHouseName());
		adapterHolder.context.startActivity(followIntent);
	}

}
