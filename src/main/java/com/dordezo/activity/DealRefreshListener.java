/*
 * Loads deals for a swipe refresh, keeping the current status filter.
 */
package com.dordezo.activity;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class DealRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

	final MyDealActivity activity;

	DealRefreshListener(MyDealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction) {
		// A pull from the top restarts at page 1. Any other direction loads the next page, so page
		// 3 becomes 4.
		if (direction == SwipyRefreshLayoutDirection.TOP) {
			activity.page = 1;
			activity.loadDeals(activity.page, activity.status);
		} else {
			activity.page++;
			activity.loadDeals(activity.page, activity.status);
		}
	}
	
}
