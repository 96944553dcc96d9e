/*
 * Countdown that locks the resend button for a fixed 60 seconds, set in the super call, and
 * restores it when time runs out.
 */
package com.dordezo.user;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.dordezo.broker.reward.R;

final class Step2CodeCountdownTimer extends CountDownTimer
{
	final UserRegisterStep2 step;
	
	Step2CodeCountdownTimer(UserRegisterStep2 step, long millisInFuture, long countDownInterval)
	{
		super(60000L, 1000L);
		this.step = step;
	}
	
	@Override
	@SuppressLint({ "NewApi" })
	public void onFinish()
	{
		// The finish state: blue drawable, original label, size 15 and clickable again.
		this.step.resendBtn.setBackground(this.step.getResources().getDrawable(R.drawable.get_code_blue));
		this.step.resendBtn.setText("获取验证码");
		this.step.resendBtn.setTextSize(15.0F);
		this.step.resendBtn.setClickable(true);
	}
	
	@Override
	@SuppressLint({ "NewApi" })
	public void onTick(long millisUntilFinished)
	{
		this.step.resendBtn.setBackground(this.step.getResources().getDrawable(R.drawable.get_code));
		// Whole seconds are shown by integer division: 45900 ms left shows 45. The button stays
		// unclickable on every tick.
		this.step.resendBtn.setText("重新获取(" + millisUntilFinished / 1000L + "秒)");
		this.step.resendBtn.setTextSize(13.0F);
		this.step.resendBtn.setClickable(false);
	}
}
