/*
 * Shows the phone clear button while the registration phone field has text and hides it when the
 * field is empty. All the work happens in onTextChanged.
 */
package com.dordezo.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.broker.reward.R;

final class RegisterPhoneWatcher implements TextWatcher {
    final UserRegisterStep1 owner;
    RegisterPhoneWatcher(UserRegisterStep1 step) {
        this.owner = step;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // With empty text the hint is set again and the button becomes INVISIBLE, which hides it
        // but keeps its layout space.
        if (TextUtils.isEmpty(text)) {
            this.owner.phoneEdit.setHint("请输入手机号码");
            this.owner.clearBtn.setVisibility(View.INVISIBLE);
        } else {
            this.owner.clearBtn.setVisibility(View.VISIBLE);
            // The drawable is set again on every change while text is present, not only on the
            // first character.
            this.owner.clearBtn.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.search_clear_pressed));
        }
    }
}
