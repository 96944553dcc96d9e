/*
 * Click handler on the settings fragment that opens the about screen through the fragment's
 * openActivity. The fragment is fixed at construction.
 */
package com.dordezo.fragment;

import android.view.View;

import com.dordezo.activity.AboutHizufangActivity;

final class AboutClickListener implements android.view.View.OnClickListener {

    final UserSettingFragment fragment;

    AboutClickListener(UserSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.openActivity(AboutHizufangActivity.class);
    }
}
