/*
 * Click handler for the home fragment's profile area that opens the user information screen
 * through openActivity.
 */
package com.dordezo.fragment;

import android.view.View;

import com.dordezo.user.UserInformation;

final class UserInfoClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    UserInfoClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.openActivity(UserInformation.class);
    }
}
