/*
 * Handles a dialog being cancelled on the passenger result screen by running no code, so
 * cancelling changes no state in the activity.
 */
package com.dordezo.activity;

import android.content.DialogInterface;

final class PassengerListCancelListener implements
		android.content.DialogInterface.OnCancelListener {

	final SearchPassengerResultActivity activity;

	PassengerListCancelListener(final SearchPassengerResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
	}
}
