/*
 * Makes the cursor visible again in the first password field when the user taps it.
 */
package com.dordezo.user;

import android.view.View;

final class PasswordEditClickListener implements View.OnClickListener {
    final UserForgetStep3 activity;

    PasswordEditClickListener(UserForgetStep3 userForgetStep3) {
        activity = userForgetStep3;
    }

    @Override
    public final void onClick(View view) {
        activity.pwdInput.setCursorVisible(true);
    }
}
