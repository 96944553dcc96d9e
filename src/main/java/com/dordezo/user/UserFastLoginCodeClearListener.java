/*
 * Clears the verification-code field on click; setting empty text fires any attached TextWatcher,
 * such as the code watcher, which restores the hint and hides this clear icon.
 */
package com.dordezo.user;

import android.view.View;

final class UserFastLoginCodeClearListener implements View.OnClickListener {

    final UserFastLogin activity;

    UserFastLoginCodeClearListener(UserFastLogin activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.codeEt.setText("");
    }

}
