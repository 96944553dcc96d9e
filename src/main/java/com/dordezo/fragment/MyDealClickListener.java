/*
 * Click handler on the settings fragment that opens the deal screen through the fragment's
 * openActivity.
 */
package com.dordezo.fragment;

import android.view.View;

import com.dordezo.activity.MyDealActivity;

final class MyDealClickListener implements android.view.View.OnClickListener {

    final UserSettingFragment fragment;

    MyDealClickListener(UserSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.openActivity(MyDealActivity.class);
    }
}
