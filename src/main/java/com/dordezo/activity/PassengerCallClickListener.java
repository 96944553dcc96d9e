/*
 * Opens the call history screen, passing the activity's lastState under the "id" extra. It reaches
 * the activity through the item click panel it was built with.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.view.View;

import com.dordezo.detail.CallHistory;

final class PassengerCallClickListener implements View.OnClickListener {


    final PassengerResultItemClickListener panel;

     PassengerCallClickListener( final PassengerResultItemClickListener panel) {
		super();
		this.panel = panel;
	}

	@Override
	 public final void onClick( final View v) {
		final Intent callIntent = new Intent(this.panel.activity,
				CallHistory.class);
		callIntent.putExtra("id", this.panel.activity.lastState);
		this.panel.activity.startActivity(callIntent);
	}
}
