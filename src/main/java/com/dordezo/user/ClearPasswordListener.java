/*
 * Empties the first password field on the new-password step when its clear button is tapped.
 */
package com.dordezo.user;

import android.view.View;

final class ClearPasswordListener implements View.OnClickListener {
    final UserForgetStep3 activity;

    ClearPasswordListener(UserForgetStep3 userForgetStep3) {
        activity = userForgetStep3;
    }

    @Override
    public final void onClick(View v) {
        activity.pwdInput.setText("");
    }
}
