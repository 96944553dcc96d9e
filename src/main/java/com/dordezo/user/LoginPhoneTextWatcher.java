/*
 * Toggles the clear icon on UserLogin's phone field as its text becomes empty or non-empty. It
 * keeps its own iconHidden flag so that redundant drawable updates are skipped.
 */
package com.dordezo.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

// 手机号输入框文本变更监听 / Phone Text Watcher
final class LoginPhoneTextWatcher implements TextWatcher {
    final UserLogin owner;
    /**
     * True while no clear icon is drawn. Drawables change only when the text switches between
     * empty and non-empty, not on every keystroke.
     */
    private boolean iconHidden;
    LoginPhoneTextWatcher(UserLogin login) {
        this.owner = login;
        this.iconHidden = true;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Example: typing 1 then 3 into an empty field sets the icon once, on the 1, and deleting
        // both characters removes it once.
        if (TextUtils.isEmpty(editable)) {
            if (!this.iconHidden) {
                this.owner.phoneEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.iconHidden = true;
            }
        } else if (this.iconHidden) {
            this.owner.phoneEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, this.owner.clearDrawable, null);
            this.iconHidden = false;
        }
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks exist because TextWatcher
     * requires them.
     */
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
