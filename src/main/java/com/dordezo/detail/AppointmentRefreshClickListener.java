/*
 * Reloads the appointment list from its first page when clicked, resetting the shared page counter
 * before loadAppointments reads it.
 */
package com.dordezo.detail;

import android.view.View;

final class AppointmentRefreshClickListener implements View.OnClickListener {
	final AppiontmentHistory history;
	
	AppointmentRefreshClickListener(AppiontmentHistory history) {
		this.history = history;
	}
	
	@Override
	public final void onClick(View v) {
		history.page = 1;
		history.loadAppointments(history.page);
	}
}
