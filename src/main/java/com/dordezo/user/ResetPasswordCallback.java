/*
 * Runs after the server accepts the new password. It opens UserLogin with the phone number plus
 * the token and auth found under offerInfo in the response. It then shows a success toast and
 * closes the recovery screen with a slide-left transition.
 */
package com.dordezo.user;

import android.content.Intent;
import android.widget.Toast;

import com.dordezo.broker.reward.R;
import com.dordezo.utils.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class ResetPasswordCallback implements JsonCallback {
    final ResetPasswordClickListener parent;

    ResetPasswordCallback(ResetPasswordClickListener resetPasswordClickListener) {
        this.parent = resetPasswordClickListener;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        Intent intent = new Intent();
        try {
            JSONObject offerInfo = response.getJSONObject("offerInfo");
            intent.putExtra("token", offerInfo.getString("token"));
            intent.putExtra("auth", offerInfo.getString("auth"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("phone", parent.activity.intent.getStringExtra("phone"));
        intent.setClass(parent.activity, UserLogin.class);
        parent.activity.startActivity(intent);
        Toast.makeText(parent.activity, "修改成功，请重新登录", Toast.LENGTH_LONG).show();
        parent.activity.finish();
        parent.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
