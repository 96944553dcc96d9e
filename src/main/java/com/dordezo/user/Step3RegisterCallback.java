/*
 * Runs when registration succeeds. It opens the login screen with the registered phone and shows a
 * toast asking the user to log in.
 */
package com.dordezo.user;

import android.content.Intent;
import android.widget.Toast;

import com.dordezo.broker.reward.R;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class Step3RegisterCallback implements JsonCallback
{
	final Step3SubmitClickListener handler;
	
	Step3RegisterCallback(Step3SubmitClickListener handler)
	{
		this.handler = handler;
	}
	
	@Override
	public void onSuccess(JSONObject response)
	{
		Intent intent = new Intent();
		intent.putExtra("phone", handler.step.intent.getStringExtra("phone"));
		intent.setClass(handler.step, UserLogin.class);
		handler.step.startActivity(intent);
		// The toast is made before finish, while the activity is still a valid context.
		Toast.makeText(handler.step, "注册成功，请重新登录", Toast.LENGTH_LONG).show();
		handler.step.finish();
		handler.step.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
