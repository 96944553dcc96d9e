/*
 * Hands a click to the static SearchPassengerResultActivity.showOptionDialog. It reaches the
 * activity through the item listener it was built with, so it never holds the activity itself.
 */
package com.dordezo.activity;

import android.view.View;

/**
 * Click handler for a result row's option view that opens the option dialog of the panel's activity.
 */
final class PassengerResultOptionClickListener implements
		View.OnClickListener {

	final PassengerResultItemClickListener panel;

	PassengerResultOptionClickListener(final PassengerResultItemClickListener panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void onClick(final View v) {
		SearchPassengerResultActivity.showOptionDialog(this.panel.activity);
	}
}
