/*
 * Runs after the captcha check succeeds. It opens step three with the phone and the typed code
 * under "mCode", which Step3SubmitClickListener later sends as "captcha" to the registration
 * request.
 */
package com.dordezo.user;

import android.content.Intent;

import com.dordezo.broker.reward.R;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class Step2CaptchaVerifiedCallback implements JsonCallback
{
	final Step2VerifyCaptchaListener handler;
	
	Step2CaptchaVerifiedCallback(Step2VerifyCaptchaListener handler)
	{
		this.handler = handler;
	}
	
	@Override
	public void onSuccess(JSONObject response)
	{
		Intent intent = new Intent();
		intent.putExtra("phone", handler.step.intent.getStringExtra("phone"));
		intent.putExtra("mCode", handler.step.codeEdit.getText().toString());
		intent.setClass(handler.step, UserRegisterStep3.class);
		handler.step.startActivity(intent);
		handler.step.finish();
		handler.step.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
