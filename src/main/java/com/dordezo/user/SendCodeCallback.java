/*
 * Starts the send-code countdown once the server answers the code request successfully. A new
 * SendCodeTimer is started on every success.
 */
package com.dordezo.user;

import android.annotation.SuppressLint;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class SendCodeCallback implements JsonCallback {
    final UserForgetStep2 activity;

    SendCodeCallback(UserForgetStep2 activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("NewApi")
    public final void onSuccess(JSONObject response) {
        new SendCodeTimer(this, 60000, 1000).start();
    }
}
