/*
 * Click handler on the home fragment that opens the message management screen through
 * openActivity.
 */
package com.dordezo.fragment;

import android.view.View;

import com.dordezo.activity.MessageManageActivity;

final class MessageClickListener implements android.view.View.OnClickListener {

    final HomeFragment fragment;

    MessageClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.openActivity(MessageManageActivity.class);
    }
}
