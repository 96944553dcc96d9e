package com.dordezo.detail;

import android.annotation.SuppressLint;
import android.view.View;

import com.dordezo.broker.reward.R;

/**
 * Click handler for the "appointed" option on FollowDetail. It shares the option flags and views
 * with the consider and invalid listeners, so at most one option is highlighted at a time.
 */
final class FollowStatusToggleListener implements View.OnClickListener {
    final FollowDetail detail;

    FollowStatusToggleListener(FollowDetail followDetail) {
        this.detail = followDetail;
    }

    // Selecting this option resets the other options; a second click deselects it again.
    @SuppressLint({"NewApi"})
    @Override
    public final void onClick(View view) {
        // The other three options are marked unselected first, so that their next click selects
        // rather than deselects.
        this.detail.firstOptionUnselected = true;
        this.detail.considerUnselected = true;
        this.detail.invalidUnselected = true;
        // appointedUnselected true means this option is currently off, so this click turns it on.
        if (this.detail.appointedUnselected) {
            this.detail.firstOptionLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.appointedLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_bg));
            this.detail.considerLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.invalidLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke_custom));
            this.detail.firstOptionText.setTextColor(-6710887);
            this.detail.appointedText.setTextColor(-12938811);
            this.detail.considerText.setTextColor(-6710887);
            this.detail.invalidText.setTextColor(-6710887);
            // Visibility 4 (INVISIBLE) hides the other marks but keeps their space. The status
            // label uses 8 (GONE) when cleared.
            this.detail.firstOptionMark.setVisibility(4);
            this.detail.appointedMark.setVisibility(0);
            this.detail.considerMark.setVisibility(4);
            this.detail.invalidMark.setVisibility(4);
            // FollowSubmitListener submits statusText alone or joined to the typed note. The label
            // shows the same phrase followed by a colon.
            this.detail.statusText = "已联系客户,约定了看房安排";
            this.detail.noteInput.setCursorVisible(false);
            this.detail.statusLabel.setVisibility(0);
            this.detail.statusLabel.setText("已联系客户,约定了看房安排:");
            this.detail.appointedUnselected = false;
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
            // An empty statusText makes submit fall back to the note text alone.
            this.detail.statusText = "";
            this.detail.statusLabel.setVisibility(8);
            this.detail.noteInput.setCursorVisible(false);
            this.detail.appointedUnselected = true;
        }
    }
}
