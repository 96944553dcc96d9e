/*
 * Leaves registration for the login screen and finishes this step with a right-push animation.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

/** 跳转到登录界面的事件监听器 */
final class Step1ToLoginListener implements View.OnClickListener
{
	final UserRegisterStep1 step;
	
	Step1ToLoginListener(UserRegisterStep1 step)
	{
		this.step = step;
	}
	
	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent();
		// The phone is carried over only at exactly 11 characters, so a 10-character entry opens
		// login without it.
		if (step.phoneEdit.getText().toString().length() == 11)
		{
			intent.putExtra("phone", step.phoneEdit.getText().toString());
		}
		intent.setClass(step, UserLogin.class);
		step.startActivity(intent);
		step.finish();
		step.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
