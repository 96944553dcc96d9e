/*
 * Click handler on the settings fragment that opens the other-app recommendation screen through
 * openActivity.
 */
package com.dordezo.fragment;

import android.view.View;

import com.dordezo.activity.OtherAppRecommend;

final class OtherAppClickListener implements android.view.View.OnClickListener {

    final UserSettingFragment fragment;

    OtherAppClickListener(UserSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.openActivity(OtherAppRecommend.class);
    }
}
