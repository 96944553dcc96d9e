/*
 * Keeps the captcha field's clear button in step with the field's content as the user types.
 */
package com.dordezo.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.broker.reward.R;

final class CaptchaTextWatcher implements TextWatcher {
    final UserForgetStep2 activity;

    CaptchaTextWatcher(UserForgetStep2 activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty text restores the hint and hides the clear button, including when the clear button
        // has just emptied the field. Any other text shows the button with the pressed clear icon.
        if (TextUtils.isEmpty(charSequence)) {
            activity.codeInput.setHint("输入验证码");
            activity.clearButton.setVisibility(View.INVISIBLE);
            return;
        }
        activity.clearButton.setVisibility(View.VISIBLE);
        activity.clearButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.search_clear_pressed));
    }
}
