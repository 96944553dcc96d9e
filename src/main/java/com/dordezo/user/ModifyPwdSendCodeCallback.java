/*
 * Success handler for UserModifyPwd's send-code request. Its owner field is the path the countdown
 * timer follows to reach the code button.
 */
package com.dordezo.user;

import android.annotation.SuppressLint;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

// 发送验证码回调 / Send Code Callback
final class ModifyPwdSendCodeCallback implements JsonCallback {
    final UserModifyPwd owner;
    ModifyPwdSendCodeCallback(UserModifyPwd pwd) {
        this.owner = pwd;
    }

    /**
     * Starts a new 60-second countdown, ticking every second, after each successful send.
     */
    @SuppressLint("NewApi")
    @Override
    public final void onSuccess(JSONObject data) {
        (new ModifyPwdCodeCountDownTimer(this, 60000L, 1000L)).start();
    }
}
