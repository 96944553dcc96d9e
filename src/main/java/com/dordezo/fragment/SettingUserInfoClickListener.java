/*
 * Click listener for the settings screen's user info entry. It holds the UserSettingFragment and
 * leaves navigation to it, so the listener needs no Context of its own.
 */
package com.dordezo.fragment;

import android.view.View;

import com.dordezo.user.UserInformation;

final class SettingUserInfoClickListener implements View.OnClickListener {
    final UserSettingFragment owner;

    SettingUserInfoClickListener(UserSettingFragment userSettingFragment) {
        this.owner = userSettingFragment;
    }

    public final void onClick(View view) {
        // Opens the user information screen through the fragment's openActivity helper.
        owner.openActivity(UserInformation.class);
    }
}
