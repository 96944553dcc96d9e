/*
 * Called once the card submission succeeds: opens the bank account screen and finishes this one,
 * so going back from there does not return to the filled-in form. The returned data is not read.
 */
package com.dordezo.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class VerificationBankSuccessCallback implements JsonCallback {

	final VerificationBankActivity activity;

	VerificationBankSuccessCallback(final VerificationBankActivity activity) {
		super();
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public final void onSuccess(final JSONObject dataObject) {
		final Intent intent = new Intent(this.activity, MyBankActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
