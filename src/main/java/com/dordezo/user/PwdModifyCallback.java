/*
 * Handles a successful password change. It shows a toast, stores the new token and auth, closes
 * every screen on the activity stack and opens the login screen.
 */
package com.dordezo.user;

import android.annotation.SuppressLint;

import com.dordezo.utils.ActivityStack;
import com.dordezo.utils.JsonCallback;
import com.dordezo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 密码修改回调 / Password Modification Callback
final class PwdModifyCallback implements JsonCallback {
    final UserModifyPwd owner;
    PwdModifyCallback(UserModifyPwd pwd) {
        this.owner = pwd;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onSuccess(JSONObject data) {
        // The toast is shown before parsing, so it appears even when the JSON below is missing
        // fields.
        ToastUtils.showSuccessToast(this.owner, "密码修改成功！");

        try {
            JSONObject offerInfo = data.getJSONObject("offerInfo");
            Map<String, String> userInfo = new HashMap<>();
            // token and auth use getString. If either is missing, the catch prints the error, and
            // nothing is stored and no screen changes.
            userInfo.put("token", offerInfo.getString("token"));
            userInfo.put("auth", offerInfo.getString("auth"));
            this.owner.app.setToken(offerInfo.getString("token"));
            this.owner.prefsUtil.saveAll(userInfo);
            // finishAll runs before clearStack, and the login screen opens last, with the owner
            // still used as the context.
            ActivityStack.finishAll();
            ActivityStack.clearStack();
            this.owner.openActivity(UserLogin.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
