/*
 * Closes the customer search results screen by finishing the SearchPassengerResultActivity passed
 * in.
 */
package com.dordezo.activity;

import android.view.View;

final class PassengerResultBackClickListener implements android.view.View.OnClickListener {

	final SearchPassengerResultActivity activity;

	PassengerResultBackClickListener(SearchPassengerResultActivity resultActivity) {
		this.activity = resultActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
