/*
 * Starts a 60-second resend lockout each time the send-code request succeeds.
 */
package com.dordezo.user;

import android.annotation.SuppressLint;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class Step2SendCodeCallback implements JsonCallback
{
	final UserRegisterStep2 step;
	
	Step2SendCodeCallback(UserRegisterStep2 step)
	{
		this.step = step;
	}
	
	@Override
	@SuppressLint({ "NewApi" })
	public void onSuccess(JSONObject response)
	{
		new Step2SendCodeTimer(this, 60000L, 1000L).start();
	}
}
