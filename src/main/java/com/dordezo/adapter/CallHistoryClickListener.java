/*
 * When a view is clicked, opens the CallHistory screen for the PassengerAdapter item at the
 * position stored at construction.
 */
package com.dordezo.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.dordezo.detail.CallHistory;
import com.dordezo.model.ContractOrder;

final class CallHistoryClickListener implements View.OnClickListener {

	private final int position;
	final PassengerAdapter adapterHolder;

	CallHistoryClickListener(PassengerAdapter adapter, int position) {
		adapterHolder = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Greys the clicked call history view.
		view.setBackgroundColor(Color.rgb(240, 240, 240));
		Intent callIntent = new Intent(adapterHolder.context, CallHistory.class);
		// The ContractOrder's start date is sent under the key "id". The cast assumes the
		// adapter's items are ContractOrder.
		callIntent.putExtra("id", ((ContractOrder) adapterHolder.items.get(position)).getStartDate());
		adapterHolder.context.startActivity(callIntent);
	}

}
