package com.dordezo.user;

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
	 * -1 is RESULT_OK, which tells the caller the info was saved before this screen closes.
	 */
	@Override
	public void onSuccess(JSONObject response)
	{
		activity.setResult(-1);
		activity.finish();
	}
}
