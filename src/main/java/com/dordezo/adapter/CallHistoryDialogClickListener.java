/*
 * Greys the clicked view and opens CallHistory for the PassengerAdapter item at the position fixed
 * when the listener was built.
 */
package com.dordezo.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.dordezo.detail.CallHistory;
import com.dordezo.model.ContractOrder;

final class CallHistoryDialogClickListener implements View.OnClickListener {

	final PassengerAdapter adapterHolder;
	private final int position;

	CallHistoryDialogClickListener(PassengerAdapter holder, int position) {
		adapterHolder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		view.setBackgroundColor(Color.rgb(240, 240, 240));
		Intent callIntent = new Intent(adapterHolder.context, CallHistory.class);
		// The item's start date is passed as "id", the same key that CallHistoryClickListener
		// uses.
		callIntent.putExtra("id", ((ContractOrder) adapterHolder.items.get(position)).getStartDate());
		adapterHolder.context.startActivity(callIntent);
	}
}
