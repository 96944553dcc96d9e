package com.dordezo.detail;

import com.orangegangsters.github.swipyrefreshlayout.library.v;
import com.orangegangsters.github.swipyrefreshlayout.library.w;

final class CallSwipeRefreshListener implements v {
	final CallRefreshTouchListener owner;
	
	CallSwipeRefreshListener(CallRefreshTouchListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void a(w direction) {
		// Same paging as CallRefreshListener: TOP restarts at page 1, any other direction advances
		// one page.
		if (direction == w.TOP) {
			owner.history.pageIndex = 1;
			owner.history.loadCalls(owner.history.pageIndex);
		} else {
			owner.history.pageIndex++;
			owner.history.loadCalls(owner.history.pageIndex);
		}
	}
}
