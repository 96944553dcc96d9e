/*
 * Holds one UserModifyPwd and forwards each get-code click to its static requestCode, leaving all
 * checks and the countdown to other code.
 */
package com.dordezo.user;

import android.view.View;

final class ModifyPwdGetCodeClickListener implements View.OnClickListener {
    final UserModifyPwd owner;
    ModifyPwdGetCodeClickListener(UserModifyPwd pwd) {
        this.owner = pwd;
    }

    /**
     * Hands the click straight to UserModifyPwd.requestCode, with no checks here.
     */
    @Override
    public final void onClick(View view) {
        UserModifyPwd.requestCode(this.owner);
    }
}
