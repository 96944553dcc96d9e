/*
 * Switches the ID-number field between the full value and a masked form. On focus it shows the
 * stored certNum with a clear icon and a cursor; on blur it shows the masked form.
 */
package com.dordezo.user;

import android.view.View;

import com.dordezo.broker.reward.R;

// 身份证号聚焦 / Certificate Number Focus Listener
final class CertFocusListener implements View.OnFocusChangeListener {
    final UserInformation owner;
    CertFocusListener(UserInformation information) {
        this.owner = information;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.owner.certNumEditIcon.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.search_clear_pressed));
            this.owner.certNumEdit.setCursorVisible(true);
            // Focus always restores the stored certNum rather than keeping what was displayed, so
            // the masked text is never edited directly.
            this.owner.certNumEdit.setText(this.owner.certNum);
        } else {
            // Losing focus masks the stored certNum, not the field's current text.
            this.owner.setMaskedCertNum(this.owner.certNum);
        }
    }
}
