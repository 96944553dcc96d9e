/*
 * The same 60-second lockout as Step2CodeCountdownTimer, but it reaches the activity through the
 * callback that started it.
 */
package com.dordezo.user;

import android.os.CountDownTimer;

import com.dordezo.broker.reward.R;

final class Step2SendCodeTimer extends CountDownTimer
{
	final Step2SendCodeCallback handler;
	
	Step2SendCodeTimer(Step2SendCodeCallback handler, long millisInFuture, long countDownInterval)
	{
		super(60000L, 1000L);
		this.handler = handler;
	}
	
	@Override
	public void onFinish()
	{
		this.handler.step.resendBtn.setBackground(this.handler.step.getResources()
				.getDrawable(R.drawable.get_code_blue));
		this.handler.step.resendBtn.setText("获取验证码");
		this.handler.step.resendBtn.setTextSize(15.0F);
		this.handler.step.resendBtn.setClickable(true);
	}
	
	@Override
	public void onTick(long millisUntilFinished)
	{
		this.handler.step.resendBtn.setBackground(this.handler.step.getResources()
				.getDrawable(R.drawable.get_code));
		// The label counts down in whole seconds: with 59999 ms left, 59999 / 1000 gives 59.
		this.handler.step.resendBtn.setText("重新获取(" + millisUntilFinished / 1000L + "秒)");
		this.handler.step.resendBtn.setTextSize(13.0F);
		this.handler.step.resendBtn.setClickable(false);
	}
}
