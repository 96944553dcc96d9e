/*
 * Handles swipe refreshes installed by FollowHistoryTouchListener, reaching FollowHistory through
 * that listener's field. A pull from the top reloads page 1; a pull in any other direction
 * requests the next page.
 */
package com.dordezo.detail;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class FollowHistoryRefreshCallback implements SwipyRefreshLayout.OnRefreshListener {
    final FollowHistoryTouchListener owner;

    FollowHistoryRefreshCallback(FollowHistoryTouchListener followHistoryTouchListener) {
        this.owner = followHistoryTouchListener;
    }

    @Override
    public final void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            this.owner.history.page = 1;
            this.owner.history.loadFollows(this.owner.history.page);
            return;
        }
        // For example, page 3 becomes 4 and page 4 is loaded, so the handler appends rather than
        // clears.
        this.owner.history.page = this.owner.history.page+1;
        this.owner.history.loadFollows(this.owner.history.page);
    }
}
