/*
 * Closes the appointment history screen by calling finish on it whenever the attached view is
 * clicked.
 */
package com.dordezo.detail;

import android.view.View;

final class AppointmentFinishClickListener implements View.OnClickListener {
	final AppiontmentHistory history;
	
	AppointmentFinishClickListener(AppiontmentHistory history) {
		this.history = history;
	}
	
	@Override
	public final void onClick(View v) {
		history.finish();
	}
}
