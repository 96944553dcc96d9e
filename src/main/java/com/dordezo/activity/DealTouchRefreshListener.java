/*
 * Swipe-refresh callback that drives MyDealActivity paging. It reaches the activity through holder
 * and shares that activity's page and status fields with the activity's own loads.
 */
package com.dordezo.activity;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * Paging for the deal list: a TOP direction reloads from page 1, and any other direction loads the
 * next page.
 */
final class DealTouchRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

	/**
	 * Route to the deal activity; its activity field owns page and status.
	 */
	final DealTouchListener holder;

	DealTouchRefreshListener(DealTouchListener listener) {
		this.holder = listener;
	}

	@Override
	public final void onRefresh(SwipyRefreshLayoutDirection direction) {
		if (direction == SwipyRefreshLayoutDirection.TOP) {
			// The shared page field is reset before the load, so a later bottom swipe raises it to
			// 2.
			this.holder.activity.page = 1;
			this.holder.activity.loadDeals(this.holder.activity.page, this.holder.activity.status);
		} else {
			// The page is raised before loading, so the handler sees a page above 1 and appends.
			// For example, page 3 becomes 4.
			++this.holder.activity.page;
			this.holder.activity.loadDeals(this.holder.activity.page, this.holder.activity.status);
		}
	}
}
