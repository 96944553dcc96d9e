/*
 * Empties the captcha field; CaptchaTextWatcher then sees empty text, hides the clear button and
 * restores the hint.
 */
package com.dordezo.user;

import android.view.View;

final class ClearCaptchaListener implements View.OnClickListener {
    final UserForgetStep2 activity;

    ClearCaptchaListener(UserForgetStep2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.codeInput.setText("");
    }
}
