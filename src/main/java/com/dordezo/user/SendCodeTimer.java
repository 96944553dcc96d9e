/*
 * Countdown started by SendCodeCallback. It disables the send-code button on the captcha step,
 * shows the seconds left, and restores the button when time runs out.
 */
package com.dordezo.user;

import android.os.CountDownTimer;

import com.dordezo.broker.reward.R;

final class SendCodeTimer extends CountDownTimer {
    final SendCodeCallback parent;

    SendCodeTimer(SendCodeCallback sendCodeCallback, long millisInFuture, long countDownInterval) {
        // The duration and tick are fixed at 60000 ms and 1000 ms; the passed values play no part.
        super(60000, 1000);
        parent = sendCodeCallback;
    }

    @Override
    public final void onFinish() {
        // Restores the blue background, the original label, 15 sp text and clickability.
        parent.activity.sendCodeButton.setBackground(parent.activity.getResources().getDrawable(R.drawable.get_code_blue));
        parent.activity.sendCodeButton.setText("获取验证码");
        parent.activity.sendCodeButton.setTextSize(15.0f);
        parent.activity.sendCodeButton.setClickable(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        parent.activity.sendCodeButton.setBackground(parent.activity.getResources().getDrawable(R.drawable.get_code));
        // Seconds are truncated, so 1999 ms left shows as 1.
        parent.activity.sendCodeButton.setText("重新获取(" + (millisUntilFinished / 1000) + "秒)");
        parent.activity.sendCodeButton.setTextSize(13.0f);
        parent.activity.sendCodeButton.setClickable(false);
    }
}
