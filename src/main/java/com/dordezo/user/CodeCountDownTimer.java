/*
 * Countdown that blocks a new code request on the captcha step. Each tick shows the seconds left
 * on the send-code button; when time runs out, the button is restored.
 */
package com.dordezo.user;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.dordezo.broker.reward.R;

final class CodeCountDownTimer extends CountDownTimer {
    final UserForgetStep2 activity;

    CodeCountDownTimer(UserForgetStep2 userForgetStep2, long millisInFuture, long countDownInterval) {
        // The duration is fixed at 60000 ms with a tick every 1000 ms, whatever values are passed
        // in.
        super(60000, 1000);
        activity = userForgetStep2;
    }

    @Override
    @SuppressLint("NewApi")
    public final void onFinish() {
        // Restores the blue background, the original label, 15 sp text and clickability.
        activity.sendCodeButton.setBackground(activity.getResources().getDrawable(R.drawable.get_code_blue));
        activity.sendCodeButton.setText("获取验证码");
        activity.sendCodeButton.setTextSize(15.0f);
        activity.sendCodeButton.setClickable(true);
    }

    @Override
    @SuppressLint("NewApi")
    public final void onTick(long millisUntilFinished) {
        activity.sendCodeButton.setBackground(activity.getResources().getDrawable(R.drawable.get_code));
        // Whole seconds are truncated, so 59500 ms left reads as 59.
        activity.sendCodeButton.setText("重新获取(" + (millisUntilFinished / 1000) + "秒)");
        activity.sendCodeButton.setTextSize(13.0f);
        activity.sendCodeButton.setClickable(false);
    }
}
