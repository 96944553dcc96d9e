/*
 * Swipe refresh handler holding FollowHistory directly. A top pull resets page to 1 and reloads;
 * any other direction advances page by one, for example 2 to 3, and loads that page.
 */
package com.dordezo.detail;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class FollowHistoryRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    final FollowHistory history;

    FollowHistoryRefreshListener(FollowHistory followHistory) {
        this.history = followHistory;
    }

    @Override
    public final void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            // Page 1 is what makes FollowHistoryResponseHandler clear the list before adding
            // items.
            this.history.page = 1;
            this.history.loadFollows(this.history.page);
            return;
        }
        this.history.page = this.history.page+1;
        this.history.loadFollows(this.history.page);
    }
}
