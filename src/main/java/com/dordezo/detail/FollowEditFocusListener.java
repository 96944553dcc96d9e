package com.dordezo.detail;

import android.annotation.SuppressLint;
import android.view.View;

import com.dordezo.broker.reward.R;

/**
 * Clicking the note field shows its cursor and draws every option as unselected.
 */
final class FollowEditFocusListener implements View.OnClickListener {
    final FollowDetail detail;

    FollowEditFocusListener(FollowDetail followDetail) {
        this.detail = followDetail;
    }

    @SuppressLint({"NewApi"})
    @Override
    public final void onClick(View view) {
        // Only the visuals are reset. The is*Selected flags, status and contentText keep their
        // values, so a chosen status is still submitted, and the next click on that option
        // deselects it.
        this.detail.customInput.setCursorVisible(true);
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
    }
}
