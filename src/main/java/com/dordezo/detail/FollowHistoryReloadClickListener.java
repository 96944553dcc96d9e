/*
 * Reloads follow history from page 1 on click, which makes the response handler clear the list
 * first.
 */
package com.dordezo.detail;

import android.view.View;

final class FollowHistoryReloadClickListener implements View.OnClickListener {
    final FollowHistory history;

    FollowHistoryReloadClickListener(FollowHistory followHistory) {
        this.history = followHistory;
    }

    @Override
    public final void onClick(View view) {
        this.history.page = 1;
        this.history.loadFollows(this.history.page);
    }
}
