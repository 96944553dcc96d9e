/*
 * Finishes a successful login. It reads offerInfo from the response, saves the user fields and
 * token, tells the launch activity about the token, and replaces the login screen with
 * MainActivity.
 */
package com.dordezo.user;

import com.dordezo.broker.MainActivity;
import com.dordezo.utils.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 登录成功回调 / Login Success Callback
final class LoginSuccessCallback implements JsonCallback {
    final UserLogin owner;
    LoginSuccessCallback(UserLogin login) {
        this.owner = login;
    }

    @Override
    public final void onSuccess(JSONObject data) {
        try {
            JSONObject offerInfo = data.getJSONObject("offerInfo");
            Map<String, String> userInfo = new HashMap<>();
            userInfo.put("userPhone", this.owner.phoneEdit.getText().toString());
            // token and auth use getString, so if either is missing a JSONException is thrown. The
            // catch then only prints it: nothing is saved and the screen stays.
            userInfo.put("token", offerInfo.getString("token"));
            userInfo.put("auth", offerInfo.getString("auth"));
            // name, icon and id use optString and become "" when absent. The phone comes from the
            // input field, not from the response.
            userInfo.put("userName", offerInfo.optString("name"));
            userInfo.put("userHeadImage", offerInfo.optString("icon"));
            userInfo.put("userId", offerInfo.optString("id"));
            // The token is set on the app before sendItemMonitor, which reads it back through
            // app.getToken().
            this.owner.app.setToken(offerInfo.getString("token"));
            this.owner.launchActivity.sendItemMonitor(this.owner, this.owner.app.getToken());
            this.owner.prefsUtil.saveAll(userInfo);
            this.owner.finish();
            this.owner.openActivity(MainActivity.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
