/*
 * Shows the password clear icon while the field has text and hides it when the field is empty. A
 * flag records the icon's current state, so drawables are changed only when that state flips.
 */
package com.dordezo.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

// 密码输入框文本变更监听 / Password Text Watcher
final class PasswordTextWatcher implements TextWatcher {
    final UserLogin owner;
    /**
     * true while no clear icon is shown. It starts as true because the field begins without the
     * icon.
     */
    private boolean iconHidden;
    PasswordTextWatcher(UserLogin login) {
        this.owner = login;
        this.iconHidden = true;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Empty text removes all compound drawables, but only if the icon was showing.
        if (TextUtils.isEmpty(editable)) {
            if (!this.iconHidden) {
                this.owner.pwdEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.iconHidden = true;
            }
        } else if (this.iconHidden) {
            // The first non-empty text puts clearDrawablePressed in the right slot. Later
            // keystrokes skip this because iconHidden is then false.
            this.owner.pwdEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, this.owner.clearDrawablePressed, null);
            this.iconHidden = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
