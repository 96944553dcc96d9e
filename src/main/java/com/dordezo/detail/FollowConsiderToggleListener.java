package com.dordezo.detail;

import android.annotation.SuppressLint;
import android.view.View;

import com.dordezo.broker.reward.R;

/**
 * Click handler for the "consider" option. It mirrors FollowStatusToggleListener, with this option
 * as the highlighted one.
 */
final class FollowConsiderToggleListener implements View.OnClickListener {
    final FollowDetail detail;

    FollowConsiderToggleListener(FollowDetail followDetail) {
        this.detail = followDetail;
    }

    /**
     * Selecting this option resets the others. A second click on it clears every highlight and the
     * status.
     */
    @SuppressLint({"NewApi"})
    @Override
    public final void onClick(View view) {
        // Marks the other options unselected so that their next click selects them.
        this.detail.firstOptionUnselected = true;
        this.detail.appointedUnselected = true;
        this.detail.invalidUnselected = true;
        // considerUnselected true means this option is off, so this click turns it on.
        if (this.detail.considerUnselected) {
            this.detail.firstOptionLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.appointedLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.considerLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_bg));
            this.detail.invalidLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke_custom));
            this.detail.firstOptionText.setTextColor(-6710887);
            this.detail.appointedText.setTextColor(-6710887);
            this.detail.considerText.setTextColor(-12938811);
            this.detail.invalidText.setTextColor(-6710887);
            this.detail.firstOptionMark.setVisibility(4);
            this.detail.appointedMark.setVisibility(4);
            this.detail.considerMark.setVisibility(0);
            this.detail.invalidMark.setVisibility(4);
            // Submitted by FollowSubmitListener, joined with ":" to any typed note.
            this.detail.statusText = "已联系客户,对方还需再考虑下";
            this.detail.noteInput.setCursorVisible(false);
            this.detail.statusLabel.setVisibility(0);
            this.detail.statusLabel.setText("已联系客户,对方还需再考虑下:");
            this.detail.considerUnselected = false;
        } else {
            this.detail.firstOptionLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.appointedLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.considerLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.invalidLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke_custom));
            this.detail.firstOptionText.setTextColor(-6710887);
            this.detail.appointedText.setTextColor(-6710887);
            this.detail.considerText.setTextColor(-6710887);
            this.detail.invalidText.setTextColor(-6710887);
            this.detail.firstOptionMark.setVisibility(4);
            this.detail.appointedMark.setVisibility(4);
            this.detail.considerMark.setVisibility(4);
            this.detail.invalidMark.setVisibility(4);
            // With no status, submit needs note text; if the note is also empty, the note field
            // shakes instead.
            this.detail.statusText = "";
            this.detail.statusLabel.setVisibility(8);
            this.detail.noteInput.setCursorVisible(false);
            this.detail.considerUnselected = true;
        }
    }
}
