/*
 * On a move gesture over the touched view, configures FollowHistory's swipe refresh layout to
 * refresh from both ends, sets its colors and installs a FollowHistoryRefreshCallback. It returns
 * true, consuming the event, only for that action.
 */
package com.dordezo.detail;

import android.view.MotionEvent;
import android.view.View;

import com.dordezo.broker.reward.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class FollowHistoryTouchListener implements View.OnTouchListener {
    final FollowHistory history;
    FollowHistoryTouchListener(FollowHistory followHistory) {
        this.history = followHistory;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z = false;
        // Action 2 is MotionEvent.ACTION_MOVE.
        if (motionEvent.getAction() == 2) {
            this.history.swipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
            this.history.swipyRefreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
            // A new callback is created on every move event, replacing the previous listener.
            this.history.swipyRefreshLayout.setOnRefreshListener(new FollowHistoryRefreshCallback(this));
            z = true;
        }
        return z;
    }
}
