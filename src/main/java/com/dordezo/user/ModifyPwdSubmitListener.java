package com.dordezo.user;

import android.view.View;

final class ModifyPwdSubmitListener implements View.OnClickListener {
    final UserModifyPwd owner;
    ModifyPwdSubmitListener(UserModifyPwd pwd) {
        this.owner = pwd;
    }

    /**
     * Hands the click straight to UserModifyPwd.access$3600, with no checks here.
     */
    @Override
    public final void onClick(View view) {
        UserModifyPwd.access$3600(this.owner);
    }
}
