/*
 * Reacts to swipe gestures on the message list by setting the page number and asking
 * MessageManageActivity to load messages; MessageListHandler reads the same page value to decide
 * whether to replace or append.
 */
package com.dordezo.activity;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class MessageRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    final MessageManageActivity activity;

	MessageRefreshListener(MessageManageActivity mainActivity) {
        activity = mainActivity;
    }

	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The spinner appears at once, and the response handler turns it off.
        activity.refreshLayout.setRefreshing(true);
		// When direction is TOP the page resets to 1; any other direction loads the following
		// page.
		if (direction == SwipyRefreshLayoutDirection.TOP) {
            activity.page = 1;
            activity.loadMessages();
		} else {
            activity.page++;
            activity.loadMessages();
		}
	}
}
