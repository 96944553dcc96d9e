/*
 * Abandons registration: it opens the login screen with no phone extra, finishes step three, and
 * plays the right-push animation.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

final class Step3ConfirmExitListener implements View.OnClickListener
{
	final Step3BackClickListener handler;
	
	Step3ConfirmExitListener(Step3BackClickListener handler)
	{
		this.handler = handler;
	}
	
	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(this.handler.step, UserLogin.class);
		this.handler.step.startActivity(intent);
		this.handler.step.finish();
		this.handler.step.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
