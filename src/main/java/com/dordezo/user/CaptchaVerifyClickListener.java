/*
 * Checks the typed captcha on the device before asking the server to verify it; the server reply
 * goes to CaptchaCheckCallback.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.ToastUtils;
import com.loopj.android.http.RequestParams;

final class CaptchaVerifyClickListener implements View.OnClickListener {
    final UserForgetStep2 activity;

    CaptchaVerifyClickListener(UserForgetStep2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // An empty code only shakes the field, using 2 and 310 for the shake animation. A code of
        // any length other than 4, such as 3 or 5 characters, only shows a format toast.
        if (TextUtils.isEmpty(activity.codeInput.getText().toString())) {
            activity.codeInput.startAnimation(CommonUtils.createShakeAnimation(2, 310));
        } else if (activity.codeInput.getText().toString().length() != 4) {
            ToastUtils.show(activity, "验证码格式不正确");
        } else {
            RequestParams requestParams = new RequestParams();
            // The phone number comes from the intent that started this screen, so whoever starts
            // it must put the "phone" extra.
            requestParams.put("phone", activity.intent.getStringExtra("phone"));
            requestParams.put("captcha", activity.codeInput.getText().toString());
            HttpHelper.request(activity, "https://api.rental.example/offer/user/checkCaptcha", requestParams, "处理中...", new CaptchaCheckCallback(this));
        }
    }
}
