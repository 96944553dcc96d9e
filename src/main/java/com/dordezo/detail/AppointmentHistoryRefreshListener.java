/*
 * Pull-to-refresh on the appointment history list: a pull from the top reloads page 1, and any
 * other direction loads the following page. The page counter lives on the shared
 * AppiontmentHistory instance.
 */
package com.dordezo.detail;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class AppointmentHistoryRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    final AppiontmentHistory history;

    AppointmentHistoryRefreshListener(AppiontmentHistory appointmentHistory) {
        history = appointmentHistory;
    }

    @Override
    public final void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            history.page = 1;
            history.loadAppointments(history.page);
        } else {
            AppiontmentHistory history2 = history;
            // The counter is incremented before loading so the request asks for the next page; for
            // example, page 3 becomes 4 and loadAppointments(4) runs.
            history2.page = history2.page + 1;
            history.loadAppointments(history.page);
        }
    }
}
