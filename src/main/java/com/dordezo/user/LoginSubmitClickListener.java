/*
 * Validates the login form in UserLogin and starts the static login call with the activity only
 * when both the phone and the password pass.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.ToastUtils;

final class LoginSubmitClickListener implements View.OnClickListener {
    final UserLogin owner;
    LoginSubmitClickListener(UserLogin login) {
        this.owner = login;
    }

    @Override
    public final void onClick(View view) {
        // Both clear icons are removed before any check, so they are gone whatever the result.
        this.owner.phoneEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        this.owner.pwdEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Checks run in order and stop at the first failure: empty phone shakes, a length other
        // than 11 toasts, and empty password shakes. Only then does login run.
        if (TextUtils.isEmpty(this.owner.phoneEdit.getText().toString())) {
            this.owner.phoneEdit.startAnimation(CommonUtils.createShakeAnimation(2, 310));
        } else if (this.owner.phoneEdit.getText().toString().length() != 11) {
            // For example, a 10-digit phone gets this toast and the password is not checked at
            // all.
            ToastUtils.show(this.owner, "手机号不正确");
        } else if (TextUtils.isEmpty(this.owner.pwdEdit.getText().toString())) {
            this.owner.pwdEdit.startAnimation(CommonUtils.createShakeAnimation(2, 310));
        } else {
            // Reached only with an 11-character phone and a non-empty password.
            UserLogin.login(this.owner);
        }
    }
}
