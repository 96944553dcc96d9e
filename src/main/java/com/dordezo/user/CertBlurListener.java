/*
 * When the ID-number field loses focus, its side icon switches back to the edit picture and the
 * cursor is hidden.
 */
package com.dordezo.user;

import android.view.View;

import com.dordezo.broker.reward.R;

// 身份证号失焦 / Certificate Number Blur Listener
final class CertBlurListener implements View.OnFocusChangeListener {
    final UserInformation owner;
    CertBlurListener(UserInformation information) {
        this.owner = information;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // A focus gain does nothing here, so the field's icon and cursor are left as they are.
        if (!hasFocus) {
            this.owner.certNumEditIcon.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.bianji));
            this.owner.certNumEdit.setCursorVisible(false);
        }
    }
}
