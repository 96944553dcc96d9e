package com.dordezo.user;

import android.app.Activity;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class PassengerInfoSavedCallback implements JsonCallback
{
	final ModifyPassengerInfo activity;
	
	PassengerInfoSavedCallback(ModifyPassengerInfo activity)
	{
		this.activity = activity;
	}
	
	/**
	 * RESULT_OK tells the caller the info was saved before this screen closes.
	 */
	@Override
	public void onSuccess(JSONObject response)
	{
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
