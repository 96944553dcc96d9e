/*
 * Drives the 60-second resend countdown on the get-code button, which the send-code callback
 * starts after a code request succeeds. Each tick greys the button, shows the remaining seconds,
 * locks clicks and sets codeCountdownRunning. On finish the blue button, its label and its size
 * are restored and the flag is cleared.
 */
package com.dordezo.user;

import android.os.CountDownTimer;

import com.dordezo.broker.reward.R;

final class UserFastLoginCodeCountdownTimer extends CountDownTimer {

    final UserFastLoginSendCodeCallback parent;

    UserFastLoginCodeCountdownTimer(UserFastLoginSendCodeCallback parent, long millisInFuture, long countDownInterval) {
        // The countdown is fixed at 60000 ms in total with a tick every 1000 ms.
        super(60000, 1000);
        this.parent = parent;
    }

    @Override
    public final void onFinish() {
        parent.activity.getCodeBtn.setBackground(parent.activity.getResources().getDrawable(R.drawable.get_code_blue));
        parent.activity.getCodeBtn.setText("获取验证码");
        parent.activity.getCodeBtn.setTextSize(15F);
        parent.activity.getCodeBtn.setClickable(true);
        parent.activity.codeCountdownRunning = false;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        parent.activity.getCodeBtn.setBackground(parent.activity.getResources().getDrawable(R.drawable.get_code));
        // Integer division floors the remaining time; for example, 59400 ms shows 59.
        parent.activity.getCodeBtn.setText("重新获取(" + (millisUntilFinished / 1000) + "秒)");
        parent.activity.getCodeBtn.setTextSize(13F);
        parent.activity.getCodeBtn.setClickable(false);
        parent.activity.codeCountdownRunning = true;
    }

}
