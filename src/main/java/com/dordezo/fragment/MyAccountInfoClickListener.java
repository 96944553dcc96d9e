/*
 * Click handler on the settings fragment that opens the account info screen directly, with no
 * animation first.
 */
package com.dordezo.fragment;

import android.view.View;

import com.dordezo.activity.MyAccountInfoActivity;

final class MyAccountInfoClickListener implements android.view.View.OnClickListener {

    final UserSettingFragment fragment;

    MyAccountInfoClickListener(UserSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.openActivity(MyAccountInfoActivity.class);
    }
}
