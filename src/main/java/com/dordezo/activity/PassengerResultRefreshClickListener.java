package com.dordezo.activity;

import android.view.View;

/**
 * Click handler for a result panel that passes the refresh action on to the panel's activity.
 */
final class PassengerResultRefreshClickListener implements
		View.OnClickListener {

	final PassengerResultItemClickListener panel;

	PassengerResultRefreshClickListener(final PassengerResultItemClickListener panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void onClick(final View v) {
		SearchPassengerResultActivity.showOptionDialog(this.panel.activity);
	}
}
