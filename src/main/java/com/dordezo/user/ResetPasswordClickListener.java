/*
 * Validates the two password fields on the new-password step and, when they pass, sends the reset
 * request to findPwd. ResetPasswordCallback handles the reply. The checks run in a fixed order,
 * and the first one that fails shows its message through OfflineDialog and stops.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.DisplayUtils;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.OfflineDialog;
import com.dordezo.utils.RegexValidator;
import com.loopj.android.http.RequestParams;

final class ResetPasswordClickListener implements View.OnClickListener {
    final UserForgetStep3 activity;

    ResetPasswordClickListener(UserForgetStep3 userForgetStep3) {
        activity = userForgetStep3;
    }

    @Override
    public final void onClick(View view) {
        // An empty first field also shakes the whole layout. A shorter one, such as 5 characters,
        // gets the same message without the shake.
        if (TextUtils.isEmpty(activity.pwdInput.getText().toString())) {
            activity.rootLayout.startAnimation(CommonUtils.createShakeAnimation(2, 310));
            OfflineDialog.show(activity, "为了您的账号安全，密码不得低于6位，请重新输入。", DisplayUtils.getDisplay(activity));
        } else if (activity.pwdInput.getText().toString().length() < 6) {
            OfflineDialog.show(activity, "为了您的账号安全，密码不得低于6位，请重新输入。", DisplayUtils.getDisplay(activity));
        } else if (TextUtils.isEmpty(activity.newPwdInput.getText().toString())) {
            OfflineDialog.show(activity, "为了您的账号安全，请再次输入您的密码。", DisplayUtils.getDisplay(activity));
        } else if (RegexValidator.isSequentialDigits(activity.pwdInput.getText().toString())) {
            OfflineDialog.show(activity, "您的密码过于简单，为了您的账号安全，请重新输入。", DisplayUtils.getDisplay(activity));
            activity.pwdInput.setText("");
            activity.newPwdInput.setText("");
            activity.pwdInput.requestFocus();
            activity.pwdInput.setCursorVisible(true);
            activity.showKeyboardDelayed(activity.pwdInput, "open");
        } else if (RegexValidator.removeDuplicateChars(1, activity.pwdInput.getText().toString()).equals(activity.pwdInput.getText().toString().substring(0, 1))) {
            OfflineDialog.show(activity, "您的密码过于简单，为了您的账号安全，请重新输入。", DisplayUtils.getDisplay(activity));
            activity.pwdInput.setText("");
            activity.newPwdInput.setText("");
            activity.pwdInput.requestFocus();
            activity.pwdInput.setCursorVisible(true);
            activity.showKeyboardDelayed(activity.pwdInput, "open");
        } else if (activity.pwdInput.getText().toString().equals(activity.newPwdInput.getText().toString())) {
            // The two fields are equal at this point, so sending newPwdInput sends the same
            // password. The captcha is the "mCode" extra passed in from the captcha step.
            RequestParams requestParams = new RequestParams();
            requestParams.put("phone", activity.intent.getStringExtra("phone"));
            requestParams.put("pwdNew", activity.newPwdInput.getText().toString());
            requestParams.put("captcha", activity.intent.getStringExtra("mCode"));
            HttpHelper.request(activity, "https://api.rental.example/offer/user/findPwd", requestParams, "处理中...", new ResetPasswordCallback(this));
        } else {
            // A confirmation that does not match clears both fields and refocuses the first one,
            // the same as for a password that is too simple.
            OfflineDialog.show(activity, "两次输入的密码不一致，\n请重新输入。", DisplayUtils.getDisplay(activity));
            activity.pwdInput.setText("");
            activity.newPwdInput.setText("");
            activity.pwdInput.requestFocus();
            activity.pwdInput.setCursorVisible(true);
            activity.showKeyboardDelayed(activity.pwdInput, "open");
            activity.pwdInput.setText("");
            activity.newPwdInput.setText("");
            activity.pwdInput.requestFocus();
            activity.pwdInput.setCursorVisible(true);
        }
    }
}
