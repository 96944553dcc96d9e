/*
 * Opens UserLogin with the typed phone and finishes the phone entry screen. It reaches that screen
 * through the response handler it was built with.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

/**
 * 登录按钮点击时
 */
final class LoginClickListener implements View.OnClickListener {

    final CheckPhoneResponseHandler handler;

    LoginClickListener(CheckPhoneResponseHandler checkPhoneResponseHandler) {
        this.handler = checkPhoneResponseHandler;
    }

    @Override
    public final void onClick(View v) {
        // The phone is passed whatever its length, unlike GoLoginClickListener, which requires
        // exactly 11 characters.
        Intent intent = new Intent(handler.step, UserLogin.class);
        intent.putExtra("phone", handler.step.telEt.getText().toString());
        handler.step.startActivity(intent);
        handler.step.finish();
        handler.step.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
