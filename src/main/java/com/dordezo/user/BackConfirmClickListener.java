/*
 * Shows a confirmation dialog when the user taps back on the new-password step; confirming goes to
 * BackToLoginListener and declining goes to CancelDialogListener.
 */
package com.dordezo.user;

import android.view.View;

final class BackConfirmClickListener implements View.OnClickListener {
    final UserForgetStep3 activity;

    BackConfirmClickListener(UserForgetStep3 userForgetStep3) {
        activity = userForgetStep3;
    }

    @Override
    public final void onClick(View view) {
        activity.alertDialog.build().setPositiveButton("确定", new BackToLoginListener(this)).setNegativeButton("取消", new CancelDialogListener(this)).setMessage("点击“返回”将退出找回密码，是否返回？").show();
    }
}
