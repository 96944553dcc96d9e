/*
 * Handles a successful fast login. It reads offerInfo from the response, saves the phone, token,
 * auth, name, head image and id to prefs, and sets the app token. It then closes this screen and
 * opens MainActivity. A JSONException stops the flow before anything is saved, leaving the user on
 * this screen.
 */
package com.dordezo.user;

import com.dordezo.broker.MainActivity;
import com.dordezo.utils.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class UserFastLoginSuccessCallback implements JsonCallback {

    final UserFastLogin activity;

    UserFastLoginSuccessCallback(UserFastLogin activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        try {
            JSONObject offerInfo = response.getJSONObject("offerInfo");
            Map<String, String> map = new HashMap<>();
            map.put("userPhone", activity.telEt.getText().toString());
            // getString throws when token or auth is missing, while the optString fields below
            // fall back to an empty string.
            map.put("token", offerInfo.getString("token"));
            map.put("auth", offerInfo.getString("auth"));
            map.put("userName", offerInfo.optString("name"));
            map.put("userHeadImage", offerInfo.optString("icon"));
            map.put("userId", offerInfo.optString("id"));
            // The app token is the one stored above, from offerInfo.
            activity.app.setToken(offerInfo.getString("token"));
            // Runs after setToken so the monitor call carries the token from this login.
            activity.launchActivity.sendItemMonitor(activity, activity.app.getToken());
            activity.prefs.saveAll(map);
            // The phone number has already been read from telEt above, before this screen is
            // closed.
            activity.finish();
            activity.openActivity(MainActivity.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
