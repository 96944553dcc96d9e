/*
 * Closes the house search filter screen by finishing the SearchHouseFilterActivity passed in. No
 * result is set here.
 */
package com.dordezo.activity;

import android.view.View;

final class SearchFilterBackClickListener implements android.view.View.OnClickListener {
	
	final SearchHouseFilterActivity activity;
	
	SearchFilterBackClickListener(SearchHouseFilterActivity filterActivity) {
		this.activity = filterActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
