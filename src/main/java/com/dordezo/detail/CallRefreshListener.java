package com.dordezo.detail;

import com.orangegangsters.github.swipyrefreshlayout.library.v;
import com.orangegangsters.github.swipyrefreshlayout.library.w;

final class CallRefreshListener implements v {
	final CallHistory history;
	
	CallRefreshListener(CallHistory history) {
		this.history = history;
	}
	
	@Override
	public final void a(w direction) {
		// A top pull reloads from page 1; any other direction loads the next page.
		if (direction == w.TOP) {
			history.pageIndex = 1;
			history.loadCalls(history.pageIndex);
		} else {
			history.pageIndex++;
			history.loadCalls(history.pageIndex);
		}
	}
}
