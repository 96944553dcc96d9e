/*
 * Success callback for the passenger save request that returns RESULT_OK to the caller and closes
 * the form.
 */
package com.dordezo.user;

import android.app.Activity;

import org.json.JSONObject;

import com.dordezo.utils.JsonCallback;

final class ModifyPassengerInfoFinisher implements JsonCallback {

    final ModifyPassengerInfo activity;

    ModifyPassengerInfoFinisher(ModifyPassengerInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        // Set before finish so the result is delivered to the caller along with the close.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
