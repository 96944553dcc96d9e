package com.dordezo.activity;

import com.orangegangsters.github.swipyrefreshlayout.library.v;
import com.orangegangsters.github.swipyrefreshlayout.library.w;

final class MessageRefreshListener implements v {

    final MessageManageActivity activity;

	MessageRefreshListener(MessageManageActivity mainActivity) {
        activity = mainActivity;
    }

	@Override
	public void a(w direction) {
        activity.refreshLayout.a(true);
		// When direction is w.TOP the page resets to 1; any other direction loads the following
		// page.
		if (direction == w.TOP) {
            activity.page = 1;
            activity.loadMessages();
		} else {
            activity.page++;
            activity.loadMessages();
		}
	}
}
