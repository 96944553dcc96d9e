package com.dordezo.activity;

import com.orangegangsters.github.swipyrefreshlayout.library.w;

/**
 * Paging for OtherAppRecommend: TOP reloads page 1, and any other direction raises page and loads
 * it.
 */
final class OtherAppRefreshListener implements com.orangegangsters.github.swipyrefreshlayout.library.v {

	final OtherAppRecommend activity;

	OtherAppRefreshListener(OtherAppRecommend recommend) {
		this.activity = recommend;
	}

	@Override
	public final void a(w direction) {
		if (direction == w.TOP) {
			this.activity.page = 1;
			OtherAppRecommend.access$5600(this.activity, this.activity.page);
		} else {
			OtherAppRecommend recommend = this.activity;
			++recommend.page;
			OtherAppRecommend.access$5600(this.activity, this.activity.page);
		}
	}
}
