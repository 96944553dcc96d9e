/*
 * Drives UserModifyPwd's get-code button through owner.owner. Each tick writes the remaining
 * seconds and keeps the button unclickable, and onFinish restores the idle look.
 * ModifyPwdSendCodeCallback creates a new instance after each successful send.
 */
package com.dordezo.user;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.dordezo.broker.reward.R;

// 验证码倒计时器 / Code Count Down Timer
final class ModifyPwdCodeCountDownTimer extends CountDownTimer {
    final ModifyPwdSendCodeCallback owner;
    ModifyPwdCodeCountDownTimer(ModifyPwdSendCodeCallback callback, long millisInFuture, long countDownInterval) {
        // Always runs 60 seconds with 1-second ticks, whatever values are passed in.
        super(60000L, 1000L);
        this.owner = callback;
    }

    /**
     * When the countdown ends, the button returns to blue, 15sp text, and clickable.
     */
    @Override
    @SuppressLint("NewApi")
    public final void onFinish() {
        this.owner.owner.codeBtn.setBackground(this.owner.owner.getResources().getDrawable(R.drawable.get_code_blue));
        this.owner.owner.codeBtn.setText("获取验证码");
        this.owner.owner.codeBtn.setTextSize(15.0F);
        this.owner.owner.codeBtn.setClickable(true);
    }

    /**
     * Shows whole seconds left, so 45300 ms displays 45. The button stays unclickable until
     * onFinish.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        // Background, text size and clickability are rewritten on every tick, so the button stays
        // in countdown style even if something else changed it.
        this.owner.owner.codeBtn.setBackground(this.owner.owner.getResources().getDrawable(R.drawable.get_code));
        this.owner.owner.codeBtn.setText("重新获取(" + millisUntilFinished / 1000L + "秒)");
        this.owner.owner.codeBtn.setTextSize(13.0F);
        // While this is false no new code request can be started from the button, until onFinish
        // runs.
        this.owner.owner.codeBtn.setClickable(false);
    }
}
