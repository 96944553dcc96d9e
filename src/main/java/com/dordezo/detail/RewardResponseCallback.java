/*
 * Reports the reward request's outcome as a toast: a "code" of "1" shows the server's "emsg", and
 * any other code shows a success message.
 */
package com.dordezo.detail;

import com.dordezo.utils.JsonCallback;
import com.dordezo.utils.ToastUtils;

import org.json.JSONObject;

final class RewardResponseCallback implements JsonCallback {
    final RewardClickListener parent;
    RewardResponseCallback(RewardClickListener rewardClickListener) {
        this.parent = rewardClickListener;
    }
    @Override
    public final void onSuccess(JSONObject jSONObject) {
        // optString turns a numeric 1 into "1", so it matches too; a missing code gives "", which
        // falls to the success branch.
        if (jSONObject.optString("code").equals("1")) {
            ToastUtils.show(this.parent.information, jSONObject.optString("emsg"));
        } else {
            ToastUtils.show(this.parent.information, "代理成功,可以在我的代理中查看");
        }
    }
}
