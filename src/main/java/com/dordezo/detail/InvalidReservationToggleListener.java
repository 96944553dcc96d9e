package com.dordezo.detail;

import android.annotation.SuppressLint;
import android.view.View;

import com.dordezo.broker.reward.R;

/**
 * Click handler for the "invalid reservation" option. Its layout uses the _custom drawables:
 * add_follow_custom_bg when selected and add_follow_stroke_custom when not. Every reset path in
 * the other listeners uses the same drawable for invalidLayout.
 */
final class InvalidReservationToggleListener implements View.OnClickListener {
    final FollowDetail detail;

    InvalidReservationToggleListener(FollowDetail followDetail) {
        this.detail = followDetail;
    }

    @SuppressLint({"NewApi"})
    @Override
    public final void onClick(View view) {
        // Marks the other options unselected so that their next click selects them.
        this.detail.firstOptionUnselected = true;
        this.detail.considerUnselected = true;
        this.detail.appointedUnselected = true;
        if (this.detail.invalidUnselected) {
            this.detail.firstOptionLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.appointedLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.considerLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            // Uses add_follow_custom_bg here, not add_follow_bg as the other options do.
            this.detail.invalidLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_custom_bg));
            this.detail.firstOptionText.setTextColor(-6710887);
            this.detail.appointedText.setTextColor(-6710887);
            this.detail.considerText.setTextColor(-6710887);
            this.detail.invalidText.setTextColor(-12938811);
            this.detail.firstOptionMark.setVisibility(4);
            this.detail.appointedMark.setVisibility(4);
            this.detail.considerMark.setVisibility(4);
            this.detail.invalidMark.setVisibility(0);
            // Becomes the submitted text, or its prefix when a note is typed.
            this.detail.statusText = "无效预约";
            this.detail.noteInput.setCursorVisible(false);
            this.detail.statusLabel.setVisibility(0);
            this.detail.statusLabel.setText("无效预约:");
            this.detail.invalidUnselected = false;
        } else {
            this.detail.firstOptionLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.appointedLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.considerLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            // Returns invalidLayout to add_follow_stroke_custom, matching the resets done by the
            // other listeners.
            this.detail.invalidLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke_custom));
            this.detail.firstOptionText.setTextColor(-6710887);
            this.detail.appointedText.setTextColor(-6710887);
            this.detail.considerText.setTextColor(-6710887);
            this.detail.invalidText.setTextColor(-6710887);
            this.detail.firstOptionMark.setVisibility(4);
            this.detail.appointedMark.setVisibility(4);
            this.detail.considerMark.setVisibility(4);
            this.detail.invalidMark.setVisibility(4);
            this.detail.statusText = "";
            this.detail.statusLabel.setVisibility(8);
            this.detail.noteInput.setCursorVisible(false);
            this.detail.invalidUnselected = true;
        }
    }
}
