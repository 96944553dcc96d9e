/*
 * On click, greys the view and then opens AppiontmentHistory for the PassengerAdapter item at the
 * position given at construction.
 */
package com.dordezo.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.dordezo.detail.AppiontmentHistory;
import com.dordezo.model.ContractOrder;

final class AppointmentHistoryDialogClickListener implements View.OnClickListener {

	final PassengerAdapter adapterHolder;
	private final int position;

	AppointmentHistoryDialogClickListener(PassengerAdapter adapter, int position) {
		adapterHolder = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// RGB 240, 240, 240 is a light grey, and it stays on the view after the new screen opens.
		view.setBackgroundColor(Color.rgb(240, 240, 240));
		Intent appointmentIntent = new Intent(adapterHolder.context, AppiontmentHistory.class);
		// The start date of the ContractOrder at that position is sent under the key "id".
		appointmentIntent.putExtra("id", ((ContractOrder) adapterHolder.items.get(position)).getStartDate());
		adapterHolder.context.startActivity(appointmentIntent);
	}
}
