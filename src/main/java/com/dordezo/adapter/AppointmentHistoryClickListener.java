/*
 * When a view is clicked, opens the AppiontmentHistory screen for the PassengerAdapter row whose
 * position was fixed at construction.
 */
package com.dordezo.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.dordezo.detail.AppiontmentHistory;
import com.dordezo.model.ContractOrder;

final class AppointmentHistoryClickListener implements View.OnClickListener {

	private final int position;
	final PassengerAdapter adapterHolder;

	AppointmentHistoryClickListener(PassengerAdapter adapter, int position) {
		adapterHolder = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Tints the clicked appointment history view before launching.
		view.setBackgroundColor(Color.rgb(240, 240, 240));
		Intent appointmentIntent = new Intent(adapterHolder.context, AppiontmentHistory.class);
		// The item is cast to ContractOrder, and its start date goes under the key "id". A
		// position past the list end throws before the screen opens.
		appointmentIntent.putExtra("id", ((ContractOrder) adapterHolder.items.get(position)).getStartDate());
		adapterHolder.context.startActivity(appointmentIntent);
	}
}
