/*
 * Goes back from step two to step one, passing on the phone extra that step two received, and
 * plays the right-push animation.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

/** 第二步回退到第一步按钮事件监听器 */
final class Step2BackListener implements View.OnClickListener
{
	final UserRegisterStep2 step;
	
	Step2BackListener(UserRegisterStep2 step)
	{
		this.step = step;
	}
	
	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(step, UserRegisterStep1.class);
		intent.putExtra("phone", step.intent.getStringExtra("phone"));
		step.startActivity(intent);
		step.finish();
		step.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
