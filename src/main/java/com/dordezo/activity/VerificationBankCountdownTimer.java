/*
 * Drives the code button's resend countdown, which runs 60 seconds with a tick each second as
 * fixed in the super call. Each tick shows the seconds left in 13 sp text on the get_code drawable
 * and keeps the button unclickable. onFinish restores the get_code_blue drawable, the original
 * label and 15 sp text, and makes the button clickable again.
 */
package com.dordezo.activity;

import android.os.CountDownTimer;

import com.dordezo.broker.reward.R;

final class VerificationBankCountdownTimer extends CountDownTimer {

	final VerificationBankCodeCallback panel;

	VerificationBankCountdownTimer(
			final VerificationBankCodeCallback panel,
			final long millisInFuture, final long countDownInterval) {
		super(60000, 1000);
		this.panel = panel;
	}

	@Override
	public final void onFinish() {
		this.panel.activity.codeBtn.setBackground(this.panel.activity.getResources().getDrawable(
				R.drawable.get_code_blue));
		this.panel.activity.codeBtn.setText("获取验证码");
		this.panel.activity.codeBtn.setTextSize(15);
		this.panel.activity.codeBtn.setClickable(true);
	}

	@Override
	public final void onTick(final long millisUntilFinished) {
		this.panel.activity.codeBtn.setBackground(this.panel.activity.getResources().getDrawable(
				R.drawable.get_code));
		// Integer division truncates, e.g. 59400 ms left shows 59 seconds.
		this.panel.activity.codeBtn.setText("重新获取("
				+ millisUntilFinished / 1000 + "秒)");
		this.panel.activity.codeBtn.setTextSize(13);
		this.panel.activity.codeBtn.setClickable(false);
	}
}
