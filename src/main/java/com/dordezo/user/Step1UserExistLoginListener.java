/*
 * Login button of the "user exists" dialog. It opens the login screen with the typed phone,
 * finishes registration step one, and plays the left-push animation.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

final class Step1UserExistLoginListener implements View.OnClickListener
{
	final Step1CheckPhoneResponseHandler handler;
	
	Step1UserExistLoginListener(Step1CheckPhoneResponseHandler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(handler.step, UserLogin.class);
		// No length check here, since this path is reached only after the server answered for this
		// phone.
		intent.putExtra("phone", handler.step.phoneEdit.getText().toString());
		handler.step.startActivity(intent);
		handler.step.finish();
		handler.step.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
