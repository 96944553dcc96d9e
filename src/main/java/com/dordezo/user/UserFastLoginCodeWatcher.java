/*
 * Watches the verification-code field and toggles its clear icon. Empty text restores the hint and
 * hides the icon, while any other text shows the icon with the pressed-style drawable.
 */
package com.dordezo.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.broker.reward.R;

final class UserFastLoginCodeWatcher implements TextWatcher {

    final UserFastLogin activity;

    UserFastLoginCodeWatcher(UserFastLogin activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (TextUtils.isEmpty(s)) {
            activity.codeEt.setHint("请输入验证码");
            // INVISIBLE keeps the icon's space, so the field's layout does not shift as text comes
            // and goes.
            activity.codeClearIv.setVisibility(View.INVISIBLE);
        } else {
            activity.codeClearIv.setVisibility(View.VISIBLE);
            activity.codeClearIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.search_clear_pressed));
        }
    }

}
