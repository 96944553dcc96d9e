/*
 * Click listener that opens the deal filter popup of the MyDealActivity it holds. The clicked view
 * is never read.
 */
package com.dordezo.activity;

import android.view.View;

final class DealFilterButtonClickListener implements android.view.View.OnClickListener {

	final MyDealActivity activity;

	DealFilterButtonClickListener(MyDealActivity dealActivity) {
		this.activity = dealActivity;
	}

	@Override
	public final void onClick(View view) {
		// Passes the activity as both arguments of MyDealActivity.showFilterPopup.
		MyDealActivity.showFilterPopup(this.activity, this.activity);
	}
}
