/*
 * On each finger move over its view, switches the refresh layout to accept pulls from both ends,
 * sets its colours and installs a new DealTouchRefreshListener.
 */
package com.dordezo.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.dordezo.broker.reward.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class DealTouchListener implements OnTouchListener {

	final MyDealActivity activity;

	DealTouchListener(MyDealActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			activity.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
			activity.refreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
			activity.refreshLayout.setOnRefreshListener(new DealTouchRefreshListener(this));
			// Returning true consumes the move event; other actions return false and are passed
			// on.
			return true;
		} else {
			return false;
		}
	}
}
