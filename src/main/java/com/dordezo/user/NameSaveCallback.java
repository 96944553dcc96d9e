/*
 * Runs after the user name is saved. It writes the name to preferences and closes the activity
 * held by the click listener that made the request.
 */
package com.dordezo.user;

import com.dordezo.broker.reward.R;
import com.dordezo.utils.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// 用户名保存回调 / User Name Save Callback
final class NameSaveCallback implements JsonCallback {
    final SavePersonInfoClickListener owner;
    NameSaveCallback(SavePersonInfoClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final void onSuccess(JSONObject data) {
        Map<String, String> prefsData = new HashMap<>();
        // The saved name is read from the edit field, not from the response, whose data is unused.
        prefsData.put("userName", this.owner.activity.nameEdit.getText().toString());
        this.owner.activity.prefs.saveAll(prefsData);
        // The activity is reached through the listener's activity field and closes with a slide to
        // the right.
        this.owner.activity.finish();
        this.owner.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
