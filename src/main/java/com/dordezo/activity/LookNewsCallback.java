/*
 * Success callback for the read report sent by MessageItemClickListener; it ignores the response,
 * because the row is already marked read locally.
 */
package com.dordezo.activity;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class LookNewsCallback implements JsonCallback {

    final MessageItemClickListener adapterListener;

    LookNewsCallback(MessageItemClickListener messageItemClickListener) {
        adapterListener = messageItemClickListener;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }
}
