/*
 * Starts the resend countdown once the send-code request succeeds, so the get-code button is
 * locked only after a code has been sent.
 */
package com.dordezo.user;

import org.json.JSONObject;

import com.dordezo.utils.JsonCallback;

final class UserFastLoginSendCodeCallback implements JsonCallback {

    final UserFastLogin activity;

    UserFastLoginSendCodeCallback(UserFastLogin activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        new UserFastLoginCodeCountdownTimer(this, 60000, 1000).start();
    }

}
