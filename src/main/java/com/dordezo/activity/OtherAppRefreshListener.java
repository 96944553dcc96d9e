/*
 * Pages the recommendation screen from the swipe layout. A pull from the top resets the activity's
 * page to 1 and reloads. Any other direction adds one to page and loads that page through
 * loadRecommendPage.
 */
package com.dordezo.activity;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class OtherAppRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

	final OtherAppRecommend activity;

	OtherAppRefreshListener(OtherAppRecommend recommend) {
		this.activity = recommend;
	}

	@Override
	public final void onRefresh(SwipyRefreshLayoutDirection direction) {
		if (direction == SwipyRefreshLayoutDirection.TOP) {
			this.activity.page = 1;
			OtherAppRecommend.loadRecommendPage(this.activity, this.activity.page);
		} else {
			// For example, with page at 2, a bottom pull requests page 3.
			++this.activity.page;
			OtherAppRecommend.loadRecommendPage(this.activity, this.activity.page);
		}
	}
}
