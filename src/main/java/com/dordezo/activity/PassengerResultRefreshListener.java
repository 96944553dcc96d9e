package com.dordezo.activity;

import com.orangegangsters.github.swipyrefreshlayout.library.w;

/**
 * Paging for search results: TOP reloads page 1, and any other direction raises page first, so 2
 * becomes 3.
 */
final class PassengerResultRefreshListener implements com.orangegangsters.github.swipyrefreshlayout.library.v {

	final SearchPassengerResultActivity activity;

	PassengerResultRefreshListener(SearchPassengerResultActivity resultActivity) {
		this.activity = resultActivity;
	}

	@Override
	public final void a(w direction) {
		if (direction == w.TOP) {
			this.activity.page = 1;
			SearchPassengerResultActivity.access$5700(this.activity, this.activity.page);
		} else {
			SearchPassengerResultActivity resultActivity = this.activity;
			++resultActivity.page;
			SearchPassengerResultActivity.access$5700(this.activity, this.activity.page);
		}
	}
}
