/*
 * Success callback for the follow submission: it sets FollowDetail's result to RESULT_OK, shows a
 * success toast and closes the screen.
 */
package com.dordezo.detail;

import android.app.Activity;

import com.dordezo.utils.JsonCallback;
import com.dordezo.utils.ToastUtils;

import org.json.JSONObject;

final class FollowSubmitCallback implements JsonCallback {
    final FollowDetail detail;

    FollowSubmitCallback(FollowDetail followDetail) {
        this.detail = followDetail;
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        // The result is set before finish() so that a caller which started this activity for a
        // result receives RESULT_OK.
        this.detail.setResult(Activity.RESULT_OK);
        ToastUtils.show(this.detail, "跟进成功");
        this.detail.finish();
    }
}
