/*
 * Keeps a reference to one UserForgetStep2 and, on each click, acts on that activity's codeInput
 * and its static requestCode. No checks or state live here.
 */
package com.dordezo.user;

import android.view.View;

/**
 * Hides the cursor before handing off to requestCode on the activity.
 */
final class CaptchaResendClickListener implements View.OnClickListener {
    final UserForgetStep2 activity;

    CaptchaResendClickListener(UserForgetStep2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.codeInput.setCursorVisible(false);
        UserForgetStep2.requestCode(activity);
    }
}
