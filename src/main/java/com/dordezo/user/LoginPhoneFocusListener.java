/*
 * Focus listener for UserLogin's phone field. Whatever hasFocus says, it moves the cursor and the
 * clear icon from the password field to the phone field.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

final class LoginPhoneFocusListener implements View.OnFocusChangeListener {
    final UserLogin owner;
    LoginPhoneFocusListener(UserLogin login) {
        this.owner = login;
    }

    /**
     * Runs on any focus change. It removes the password icon and moves the cursor to the phone
     * field, restoring its clear icon when it has text.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.owner.pwdEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        this.owner.phoneEdit.setCursorVisible(true);
        this.owner.pwdEdit.setCursorVisible(false);
        // Uses the plain clearDrawable, while the password listener uses clearDrawablePressed. An
        // empty phone leaves phoneEdit's icons as they were.
        if (!TextUtils.isEmpty(this.owner.phoneEdit.getText().toString())) {
            this.owner.phoneEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, this.owner.clearDrawable, null);
        }
    }
}
