/*
 * Opens the appointment history screen for the current passenger, passing the activity's lastState
 * as the "id" extra. The panel field is only a path to that shared activity.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.view.View;

import com.dordezo.detail.AppiontmentHistory;

final class PassengerAppointmentClickListener implements View.OnClickListener {

	final PassengerResultItemClickListener panel;

	PassengerAppointmentClickListener(final PassengerResultItemClickListener panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void onClick(final View v) {
		final Intent appointmentIntent = new Intent(this.panel.activity,
				AppiontmentHistory.class);
		appointmentIntent.putExtra("id", this.panel.activity.lastState);
		this.panel.activity.startActivity(appointmentIntent);
	}
}
