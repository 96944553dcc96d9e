package com.dordezo.detail;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.CommonUtils;

/**
 * Builds a follow-up from the selected status and the typed note and submits it.
 */
final class FollowSubmitListener implements View.OnClickListener {
    final FollowDetail detail;

    FollowSubmitListener(FollowDetail followDetail) {
        this.detail = followDetail;
    }

    @Override
    public final void onClick(View view) {
        // There are three outcomes: status only, note only, or "status:note". When both are empty,
        // submitFollow is never called.
        if (TextUtils.isEmpty(this.detail.status)) {
            // Neither a status nor a note: shake the note field instead of submitting.
            if (TextUtils.isEmpty(this.detail.customInput.getText().toString())) {
                this.detail.customInput.startAnimation(CommonUtils.createShakeAnimation(2, 310));
            } else {
                this.detail.submitFollow(this.detail.customInput.getText().toString());
            }
        } else if (TextUtils.isEmpty(this.detail.customInput.getText().toString())) {
            this.detail.submitFollow(this.detail.status);
        } else {
            // For example, status "无效预约" and note "abc" give "无效预约:abc". The result is also kept
            // in note.
            this.detail.note = new StringBuilder(String.valueOf(this.detail.status)).append(":").append(this.detail.customInput.getText().toString()).toString();
            this.detail.submitFollow(this.detail.note);
        }
    }
}
