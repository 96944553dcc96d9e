/*
 * Toggles the "still considering" follow-up option on the FollowDetail screen by writing that
 * activity's fields directly, the same fields the other option listeners share. Each click first
 * marks the other three options as off. When this option was off, it highlights only its own
 * layout, text and check mark, and sets status and the visible label to its phrase. When it was
 * on, it returns all four options to their plain look, clears status and hides the label. The
 * invalid option's layout keeps its own stroke drawable in both branches.
 */
package com.dordezo.detail;

import android.annotation.SuppressLint;
import android.view.View;

import com.dordezo.broker.reward.R;

final class FollowConsiderToggleListener implements View.OnClickListener {
    /**
     * The activity whose option views, flags and status every option listener reads and
     * overwrites.
     */
    final FollowDetail detail;

    FollowConsiderToggleListener(FollowDetail followDetail) {
        this.detail = followDetail;
    }

    @SuppressLint({"NewApi"})
    @Override
    public final void onClick(View view) {
        // True here means unselected, so the next click on any other option selects it; this
        // listener's own flag is left alone because it picks the branch below.
        this.detail.isFinishSelected = true;
        this.detail.isAppointSelected = true;
        this.detail.isInvalidSelected = true;
        // isConsiderSelected true means this option is off, so this click turns it on.
        if (this.detail.isConsiderSelected) {
            this.detail.finishLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.appointLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.considerLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_bg));
            this.detail.invalidLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke_custom));
            // -6710887 colors unselected option text and -12938811 the selected one, consistently
            // across the option listeners.
            this.detail.finishText.setTextColor(-6710887);
            this.detail.appointText.setTextColor(-6710887);
            this.detail.considerText.setTextColor(-12938811);
            this.detail.invalidText.setTextColor(-6710887);
            this.detail.finishChoice.setVisibility(View.INVISIBLE);
            this.detail.appointChoice.setVisibility(View.INVISIBLE);
            this.detail.considerChoice.setVisibility(View.VISIBLE);
            this.detail.invalidChoice.setVisibility(View.INVISIBLE);
            // FollowSubmitListener sends this phrase alone, or as a prefix joined to the typed
            // note.
            this.detail.status = "已联系客户,对方还需再考虑下";
            this.detail.customInput.setCursorVisible(false);
            this.detail.contentText.setVisibility(View.VISIBLE);
            this.detail.contentText.setText("已联系客户,对方还需再考虑下:");
            // Records the selection, so the next click on this option takes the else branch and
            // deselects it.
            this.detail.isConsiderSelected = false;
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
            // With status empty, submit sends only the note, or shakes the note field when that is
            // empty too.
            this.detail.status = "";
            // GONE also frees the label's space in the layout, unlike INVISIBLE.
            this.detail.contentText.setVisibility(View.GONE);
            this.detail.customInput.setCursorVisible(false);
            this.detail.isConsiderSelected = true;
        }
    }
}
