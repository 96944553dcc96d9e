package com.dordezo.activity;

import com.orangegangsters.github.swipyrefreshlayout.library.w;

/**
 * Same paging as PassengerResultRefreshListener, reaching the activity through the touch listener
 * that created it.
 */
final class PassengerResultTouchRefreshListener implements com.orangegangsters.github.swipyrefreshlayout.library.v {

	final PassengerResultTouchListener holder;

	PassengerResultTouchRefreshListener(PassengerResultTouchListener listener) {
		this.holder = listener;
	}

	@Override
	public final void a(w direction) {
		if (direction == w.TOP) {
			this.holder.activity.page = 1;
			SearchPassengerResultActivity.access$5700(this.holder.activity, this.holder.activity.page);
		} else {
			SearchPassengerResultActivity resultActivity = this.holder.activity;
			++resultActivity.page;
			SearchPassengerResultActivity.access$5700(this.holder.activity, this.holder.activity.page);
		}
	}
}
