/*
 * Empties the phone field on click; any attached phone watcher then disables the get-code button
 * and hides this clear icon.
 */
package com.dordezo.user;

import android.view.View;

final class UserFastLoginPhoneClearListener implements View.OnClickListener {

    final UserFastLogin activity;

    UserFastLoginPhoneClearListener(UserFastLogin activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.telEt.setText("");
    }

}
