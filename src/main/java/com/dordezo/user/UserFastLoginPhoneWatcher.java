/*
 * Keeps the get-code button and the phone clear icon in step with the phone field. Empty text
 * disables the button and hides the icon. Exactly 11 characters enable the blue button unless a
 * countdown has flagged itself as running, and any other length keeps the button grey. While a
 * countdown runs, its ticks lock the button again every second, so a change made here lasts at
 * most until the next tick.
 */
package com.dordezo.user;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.broker.reward.R;

final class UserFastLoginPhoneWatcher implements TextWatcher {

    final UserFastLogin activity;

    UserFastLoginPhoneWatcher(UserFastLogin activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * The annotations cover setBackground, which needs API 16.
     */
    @SuppressLint("NewApi")
    @TargetApi(16)
    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (TextUtils.isEmpty(s)) {
            activity.getCodeBtn.setClickable(false);
            activity.getCodeBtn.setBackground(activity.getResources().getDrawable(R.drawable.get_code));
            activity.telEt.setHint("请输入手机号");
            activity.telClearIv.setVisibility(View.INVISIBLE);
        } else {
            // Only an exact length of 11 can enable the button; 10 or 12 characters leave it grey
            // and locked.
            if (s.length() == 11) {
                // codeCountdownRunning is set on every countdown tick; here it blocks enabling once and
                // is then reset.
                if (activity.codeCountdownRunning) {
                    activity.getCodeBtn.setClickable(false);
                    activity.getCodeBtn.setBackground(activity.getResources().getDrawable(R.drawable.get_code));
                    activity.codeCountdownRunning = false;
                } else {
                    activity.getCodeBtn.setClickable(true);
                    activity.getCodeBtn.setBackground(activity.getResources().getDrawable(R.drawable.get_code_blue));
                }
            } else {
                activity.getCodeBtn.setClickable(false);
                activity.getCodeBtn.setBackground(activity.getResources().getDrawable(R.drawable.get_code));
            }
            // The clear icon shows for any non-empty text, whatever its length.
            activity.telClearIv.setVisibility(View.VISIBLE);
            activity.telClearIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.search_clear_pressed));
        }
    }

}
