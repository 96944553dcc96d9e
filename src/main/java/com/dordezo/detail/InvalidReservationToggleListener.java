/*
 * Toggles the invalid-reservation follow-up option on FollowDetail through that activity's shared
 * fields, as the other option listeners do. Each click marks the other three options as off. When
 * selected, it uses add_follow_custom_bg for its layout rather than add_follow_bg, and sets status
 * to its phrase. When deselected, it restores add_follow_stroke_custom and clears status.
 */
package com.dordezo.detail;

import android.annotation.SuppressLint;
import android.view.View;

import com.dordezo.broker.reward.R;

final class InvalidReservationToggleListener implements View.OnClickListener {
    final FollowDetail detail;

    InvalidReservationToggleListener(FollowDetail followDetail) {
        this.detail = followDetail;
    }

    @SuppressLint({"NewApi"})
    @Override
    public final void onClick(View view) {
        // This listener's own flag is not touched here, because it decides the branch below.
        this.detail.isFinishSelected = true;
        this.detail.isConsiderSelected = true;
        this.detail.isAppointSelected = true;
        // True means this option is currently off, so this click selects it.
        if (this.detail.isInvalidSelected) {
            this.detail.finishLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.appointLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.considerLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.invalidLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_custom_bg));
            this.detail.finishText.setTextColor(-6710887);
            this.detail.appointText.setTextColor(-6710887);
            this.detail.considerText.setTextColor(-6710887);
            this.detail.invalidText.setTextColor(-12938811);
            this.detail.finishChoice.setVisibility(View.INVISIBLE);
            this.detail.appointChoice.setVisibility(View.INVISIBLE);
            this.detail.considerChoice.setVisibility(View.INVISIBLE);
            this.detail.invalidChoice.setVisibility(View.VISIBLE);
            // FollowSubmitListener submits this status as it is, or prefixed to the typed note.
            this.detail.status = "无效预约";
            this.detail.customInput.setCursorVisible(false);
            this.detail.contentText.setVisibility(View.VISIBLE);
            this.detail.contentText.setText("无效预约:");
            // False records the selection, so the next click on this option deselects it.
            this.detail.isInvalidSelected = false;
        } else {
            this.detail.finishLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.appointLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.considerLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.invalidLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke_custom));
            this.detail.finishText.setTextColor(-6710887);
            this.detail.appointText.setTextColor(-6710887);
            this.detail.considerText.setTextColor(-6710887);
            this.detail.invalidText.setTextColor(-6710887);
            this.detail.finishChoice.setVisibility(View.INVISIBLE);
            this.detail.appointChoice.setVisibility(View.INVISIBLE);
            this.detail.considerChoice.setVisibility(View.INVISIBLE);
            this.detail.invalidChoice.setVisibility(View.INVISIBLE);
            // Clearing status leaves submit with only the note, or a shake when the note is also
            // empty.
            this.detail.status = "";
            // GONE hides the label and removes its space from the layout.
            this.detail.contentText.setVisibility(View.GONE);
            this.detail.customInput.setCursorVisible(false);
            this.detail.isInvalidSelected = true;
        }
    }
}
