/*
 * Focus listener that switches UserInformation's certificate field between the stored full number,
 * owner.certNum, and its masked form.
 */
package com.dordezo.user;

import android.view.View;

// 获得焦点时显示完整证件号，失去焦点时显示掩码 / Shows the full certificate number on focus, the masked one otherwise
final class VerifiedCertFocusListener implements View.OnFocusChangeListener {
    final UserInformation owner;
    VerifiedCertFocusListener(UserInformation information) {
        this.owner = information;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // While this view has focus, the certificate field is disabled and shows the full number.
        // On blur, setMaskedCertNum masks it again.
        if (hasFocus) {
            // Disabling the field lets the full number be seen but not edited while it is shown.
            this.owner.certNumEdit.setEnabled(false);
            this.owner.certNumEdit.setCursorVisible(false);
            this.owner.certNumEdit.setText(this.owner.certNum);
        } else {
            this.owner.setMaskedCertNum(this.owner.certNum);
        }
    }
}
