/*
 * Pages the call list from swipe gestures. A pull from the top reloads page 1; any other direction
 * loads the next page.
 */
package com.dordezo.detail;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class CallRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
	final CallHistory history;
	
	CallRefreshListener(CallHistory history) {
		this.history = history;
	}
	
	@Override
	public final void onRefresh(SwipyRefreshLayoutDirection direction) {
		if (direction == SwipyRefreshLayoutDirection.TOP) {
			history.pageIndex = 1;
			history.loadCalls(history.pageIndex);
		} else {
			// pageIndex is shared with the activity, so after pages 1 and 2 have loaded, a bottom
			// pull requests page 3.
			history.pageIndex++;
			history.loadCalls(history.pageIndex);
		}
	}
}
