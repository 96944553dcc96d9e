/*
 * Swipe refresh handler for the appointment history list, which it reaches through the history
 * field of the SwipeRefreshTouchListener. Both branches write the new page number back to the
 * history before calling loadAppointments with it, so page always holds the last requested page.
 */
package com.dordezo.detail;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class HistoryRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    final SwipeRefreshTouchListener history;

    HistoryRefreshListener(SwipeRefreshTouchListener touchListener) {
        history = touchListener;
    }
    // Pulling from the top reloads the first page; otherwise the next page is loaded.
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            history.history.page = 1;
            history.history.loadAppointments(history.history.page);
        } else {
            AppiontmentHistory appiontmentHistory = history.history;
            // On a bottom pull, page 3 becomes 4 and page 4 is requested. The page is advanced
            // before the load, whatever the load's outcome.
            appiontmentHistory.page = 1 + appiontmentHistory.page;
            history.history.loadAppointments(history.history.page);
        }
    }
}
