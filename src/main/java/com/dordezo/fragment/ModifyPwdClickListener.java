/*
 * Click handler on the settings fragment that opens the password change screen through the
 * fragment's openActivity.
 */
package com.dordezo.fragment;

import android.view.View;

import com.dordezo.user.UserModifyPwd;

final class ModifyPwdClickListener implements android.view.View.OnClickListener {

    final UserSettingFragment fragment;

    ModifyPwdClickListener(UserSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.openActivity(UserModifyPwd.class);
    }
}
