/*
 * Reloads the deal list from the start: a click sets the activity's page to 1 and status to an
 * empty string, then calls loadDeals with both values.
 */
package com.dordezo.activity;

import android.view.View;

final class DealResetClickListener implements android.view.View.OnClickListener {
	
	final MyDealActivity activity;
	
	DealResetClickListener(MyDealActivity dealActivity) {
		this.activity = dealActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.page = 1;
		this.activity.status = "";
		this.activity.loadDeals(this.activity.page, this.activity.status);
	}
}
