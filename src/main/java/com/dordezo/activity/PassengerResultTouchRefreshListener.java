/*
 * Pages the customer search results from swipe pulls, reaching the activity through the touch
 * listener that created it. A top pull resets page to 1 and reloads. Any other direction adds one
 * to page and loads that page.
 */
package com.dordezo.activity;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class PassengerResultTouchRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

	/**
	 * Only the holder's activity field is used, to read and change page.
	 */
	final PassengerResultTouchListener holder;

	PassengerResultTouchRefreshListener(PassengerResultTouchListener listener) {
		this.holder = listener;
	}

	@Override
	public final void onRefresh(SwipyRefreshLayoutDirection direction) {
		if (direction == SwipyRefreshLayoutDirection.TOP) {
			this.holder.activity.page = 1;
			SearchPassengerResultActivity.loadPassengerPage(this.holder.activity, this.holder.activity.page);
		} else {
			++this.holder.activity.page;
			SearchPassengerResultActivity.loadPassengerPage(this.holder.activity, this.holder.activity.page);
		}
	}
}
