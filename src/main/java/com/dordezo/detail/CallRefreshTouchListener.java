/*
 * Configures the swipe layout while the user drags. It enables refresh in both directions, sets
 * two scheme colors and installs a fresh CallSwipeRefreshListener.
 */
package com.dordezo.detail;

import android.view.MotionEvent;
import android.view.View;

import com.dordezo.broker.reward.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class CallRefreshTouchListener implements View.OnTouchListener {
	final CallHistory history;
	
	CallRefreshTouchListener(CallHistory history) {
		this.history = history;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean flagCritical = false;
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// This runs on every ACTION_MOVE event, so the settings are reapplied and the refresh
			// listener is replaced each time.
			history.swipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
			history.swipyRefreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
			history.swipyRefreshLayout.setOnRefreshListener(new CallSwipeRefreshListener(this));
			flagCritical = true;
		}
		// Returning true consumes move events; every other action returns false and reaches the
		// view as usual.
		return flagCritical;
	}
}
