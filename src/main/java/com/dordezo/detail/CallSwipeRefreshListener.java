/*
 * Swipe refresh listener installed by CallRefreshTouchListener. It reaches the activity through
 * that owner and pages the same way as CallRefreshListener: a top pull reloads page 1 and any
 * other direction loads the next page.
 */
package com.dordezo.detail;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class CallSwipeRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
	final CallRefreshTouchListener owner;
	
	CallSwipeRefreshListener(CallRefreshTouchListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onRefresh(SwipyRefreshLayoutDirection direction) {
		if (direction == SwipyRefreshLayoutDirection.TOP) {
			owner.history.pageIndex = 1;
			owner.history.loadCalls(owner.history.pageIndex);
		} else {
			// The increment comes before the load, so pageIndex already names the page being
			// requested.
			owner.history.pageIndex++;
			owner.history.loadCalls(owner.history.pageIndex);
		}
	}
}
