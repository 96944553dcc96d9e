/*
 * On each move event over its view, sets the results' refresh layout to accept pulls in both
 * directions, sets two color resources and installs a new PassengerResultTouchRefreshListener.
 */
package com.dordezo.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dordezo.broker.reward.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class PassengerResultTouchListener implements android.view.View.OnTouchListener {

	final SearchPassengerResultActivity activity;

	PassengerResultTouchListener(SearchPassengerResultActivity resultActivity) {
		this.activity = resultActivity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean handled = false;
		if(event.getAction() == MotionEvent.ACTION_MOVE) {
			this.activity.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
			this.activity.refreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
			this.activity.refreshLayout.setOnRefreshListener(new PassengerResultTouchRefreshListener(this));
			// Returning true for ACTION_MOVE consumes the event, so the view's own touch handling
			// does not get it. Other actions return false.
			handled = true;
		}

		return handled;
	}
}
