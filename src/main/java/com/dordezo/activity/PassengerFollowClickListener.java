/*
 * Opens the follow history screen keyed by phone number rather than id. It sends telText's current
 * text as the "mobile" extra, reached through the item click panel.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.view.View;

import com.dordezo.detail.FollowHistory;

final class PassengerFollowClickListener implements View.OnClickListener {


    final PassengerResultItemClickListener panel;

     PassengerFollowClickListener( final PassengerResultItemClickListener panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void onClick( final View v) {
		final Intent followIntent = new Intent(this.panel.activity,
				FollowHistory.class);
		followIntent.putExtra("mobile", this.panel.activity.telText.getText().toString());
		this.panel.activity.startActivity(followIntent);
	}
}
