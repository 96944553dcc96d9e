/*
 * Makes the cursor visible again in the captcha field when the user taps it, so the user can see
 * where typing goes.
 */
package com.dordezo.user;

import android.view.View;

final class CaptchaEditClickListener implements View.OnClickListener {
    final UserForgetStep2 activity;

    CaptchaEditClickListener(UserForgetStep2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.codeInput.setCursorVisible(true);
    }
}
