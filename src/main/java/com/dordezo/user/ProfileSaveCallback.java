/*
 * Runs after the profile is saved. It stores the name field's text in preferences and closes the
 * profile page with a slide to the right.
 */
package com.dordezo.user;

import com.dordezo.broker.reward.R;
import com.dordezo.utils.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// 个人资料页面保存个人资料回调 / Profile Page Save Profile Callback
final class ProfileSaveCallback implements JsonCallback {
    final UserInformation owner;
    ProfileSaveCallback(UserInformation information) {
        this.owner = information;
    }

    @Override
    public final void onSuccess(JSONObject data) {
        Map<String, String> prefsData = new HashMap<>();
        // The name comes from the edit field, not from the response, whose data is unused.
        prefsData.put("userName", this.owner.nameEdit.getText().toString());
        this.owner.prefs.saveAll(prefsData);
        this.owner.finish();
        this.owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
