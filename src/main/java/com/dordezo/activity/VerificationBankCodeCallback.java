/*
 * Once the verification code request succeeds, starts a new countdown that locks the code button;
 * the response data is not read.
 */
package com.dordezo.activity;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class VerificationBankCodeCallback implements JsonCallback {

	final VerificationBankActivity activity;

	VerificationBankCodeCallback(final VerificationBankActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSuccess(final JSONObject dataObject) {
		new VerificationBankCountdownTimer(this, 60000, 1000).start();
	}
}
