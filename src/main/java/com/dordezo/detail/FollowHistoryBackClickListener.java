/*
 * Finishes the FollowHistory activity when the view is clicked, closing the follow history screen.
 */
package com.dordezo.detail;

import android.view.View;

final class FollowHistoryBackClickListener implements View.OnClickListener {
    final FollowHistory history;
    FollowHistoryBackClickListener(FollowHistory followHistory) {
        this.history = followHistory;
    }
    @Override
    public final void onClick(View view) {
        this.history.finish();
    }
}
