/*
 * Pages the customer search results from the swipe layout. A top pull sets the activity's page to
 * 1 and reloads. Any other direction adds one to page and loads that page through
 * loadPassengerPage.
 */
package com.dordezo.activity;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class PassengerResultRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

	final SearchPassengerResultActivity activity;

	PassengerResultRefreshListener(SearchPassengerResultActivity resultActivity) {
		this.activity = resultActivity;
	}

	@Override
	public final void onRefresh(SwipyRefreshLayoutDirection direction) {
		if (direction == SwipyRefreshLayoutDirection.TOP) {
			this.activity.page = 1;
			SearchPassengerResultActivity.loadPassengerPage(this.activity, this.activity.page);
		} else {
			// For example, page 1 becomes 2 on a bottom pull.
			++this.activity.page;
			SearchPassengerResultActivity.loadPassengerPage(this.activity, this.activity.page);
		}
	}
}
