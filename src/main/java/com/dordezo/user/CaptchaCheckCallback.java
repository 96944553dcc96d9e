/*
 * Runs after the server accepts the captcha. It opens UserForgetStep3 with the phone number taken
 * from this screen's intent and the typed code as "mCode". The reset request later sends that
 * "mCode" back as its captcha. This step then closes with a slide-left transition.
 */
package com.dordezo.user;

import android.content.Intent;

import com.dordezo.broker.reward.R;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class CaptchaCheckCallback implements JsonCallback {
    final CaptchaVerifyClickListener parent;

    CaptchaCheckCallback(CaptchaVerifyClickListener captchaVerifyClickListener) {
        this.parent = captchaVerifyClickListener;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        Intent intent = new Intent();
        intent.putExtra("phone", parent.activity.intent.getStringExtra("phone"));
        intent.putExtra("mCode", parent.activity.codeInput.getText().toString());
        intent.setClass(parent.activity, UserForgetStep3.class);
        parent.activity.startActivity(intent);
        parent.activity.finish();
        parent.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
