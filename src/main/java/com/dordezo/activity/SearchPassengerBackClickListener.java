/*
 * Closes the customer search screen by finishing the SearchPassengerActivity passed in.
 */
package com.dordezo.activity;

import android.view.View;

final class SearchPassengerBackClickListener implements android.view.View.OnClickListener {

	final SearchPassengerActivity activity;

	SearchPassengerBackClickListener(SearchPassengerActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
