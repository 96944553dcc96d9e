/*
 * On click, opens FollowDetail from FollowHistory and passes along the "mobile" string extra that
 * FollowHistory was itself started with.
 */
package com.dordezo.detail;

import android.content.Intent;
import android.view.View;

final class FollowHistoryDetailClickListener implements View.OnClickListener {
    final FollowHistory history;
    FollowHistoryDetailClickListener(FollowHistory followHistory) {
        this.history = followHistory;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.history, FollowDetail.class);
        // If FollowHistory's intent has no "mobile" extra, getStringExtra returns null and null is
        // forwarded.
        intent.putExtra("mobile", this.history.getIntent().getStringExtra("mobile"));
        this.history.startActivity(intent);
    }
}
