/*
 * Focus listener for the password field on UserLogin that reads and writes the owner's phoneEdit,
 * pwdEdit and clearDrawablePressed directly. LoginPhoneFocusListener performs the mirror steps for
 * the phone field.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

// 光标和清除图标移到密码输入框 / Moves the cursor and clear icon to the password field
final class LoginPasswordFocusListener implements View.OnFocusChangeListener {
    final UserLogin owner;
    LoginPasswordFocusListener(UserLogin login) {
        this.owner = login;
    }

    /**
     * Runs on both gain and loss of focus. It clears the phone icon, moves the cursor to the
     * password field, and shows that field's clear icon if it has text.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.owner.phoneEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        this.owner.phoneEdit.setCursorVisible(false);
        this.owner.pwdEdit.setCursorVisible(true);
        // With an empty password no icon is set, and any icon pwdEdit already had stays.
        if (!TextUtils.isEmpty(this.owner.pwdEdit.getText().toString())) {
            this.owner.pwdEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, this.owner.clearDrawablePressed, null);
        }
    }
}
