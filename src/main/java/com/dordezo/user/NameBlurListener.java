/*
 * When the name field loses focus, its side icon returns to the edit picture and its cursor is
 * hidden.
 */
package com.dordezo.user;

import android.view.View;

import com.dordezo.broker.reward.R;

final class NameBlurListener implements View.OnFocusChangeListener {
    final UserInformation owner;
    NameBlurListener(UserInformation information) {
        this.owner = information;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // A focus gain is ignored here, so the icon and cursor are left as they are on focus.
        if (!hasFocus) {
            this.owner.nameEditIcon.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.bianji));
            this.owner.nameEdit.setCursorVisible(false);
        }
    }
}
