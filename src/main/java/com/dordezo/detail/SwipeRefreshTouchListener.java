/*
 * Touch listener for AppiontmentHistory that acts on every move event. Each move sets the swipe
 * refresh layout to both directions, applies its two colours and attaches a new
 * HistoryRefreshListener. It returns true only for moves, which consumes them, while other actions
 * return false and pass on.
 */
package com.dordezo.detail;

import android.view.MotionEvent;
import android.view.View;

import com.dordezo.broker.reward.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class SwipeRefreshTouchListener implements View.OnTouchListener
{
	final AppiontmentHistory history;

	SwipeRefreshTouchListener(final AppiontmentHistory history)
	{
		this.history = history;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		boolean moving = false;
		
		if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			history.swipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
			history.swipyRefreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
			history.swipyRefreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));
			moving = true;
		}
		
		return moving;
	}
}
