/*
 * Toggles the viewing-appointment follow-up option on FollowDetail by writing that activity's
 * shared fields, following the same pattern as the other option listeners. Every click first marks
 * the other three options as off. The selected branch highlights only the appoint layout, text and
 * check mark and sets status and the label. The other branch returns all four options to their
 * plain look, clears status and hides the label. The invalid option's layout keeps its own stroke
 * drawable in both branches.
 */
package com.dordezo.detail;

import android.annotation.SuppressLint;
import android.view.View;

import com.dordezo.broker.reward.R;

final class FollowStatusToggleListener implements View.OnClickListener {
    final FollowDetail detail;

    FollowStatusToggleListener(FollowDetail followDetail) {
        this.detail = followDetail;
    }

    // Selecting this option resets the other options; a second click deselects it again.
    @SuppressLint({"NewApi"})
    @Override
    public final void onClick(View view) {
        // Only the other three flags are set to true, meaning off; this listener's own flag still
        // picks the branch below.
        this.detail.isFinishSelected = true;
        this.detail.isConsiderSelected = true;
        this.detail.isInvalidSelected = true;
        // isAppointSelected true means this option is currently off, so this click turns it on.
        if (this.detail.isAppointSelected) {
            this.detail.finishLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.appointLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_bg));
            this.detail.considerLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            this.detail.invalidLayout.setBackground(this.detail.getResources().getDrawable(R.drawable.add_follow_stroke_custom));
            this.detail.finishText.setTextColor(-6710887);
            // -12938811 marks the selected option's text, and -6710887 marks the rest.
            this.detail.appointText.setTextColor(-12938811);
            this.detail.considerText.setTextColor(-6710887);
            this.detail.invalidText.setTextColor(-6710887);
            this.detail.finishChoice.setVisibility(View.INVISIBLE);
            this.detail.appointChoice.setVisibility(View.VISIBLE);
            this.detail.considerChoice.setVisibility(View.INVISIBLE);
            this.detail.invalidChoice.setVisibility(View.INVISIBLE);
            // FollowSubmitListener submits status alone or joined to the typed note. The label
            // shows the same phrase followed by a colon.
            this.detail.status = "已联系客户,约定了看房安排";
            // The note field's cursor is hidden here; FollowEditFocusListener shows it again when
            // the field is clicked.
            this.detail.customInput.setCursorVisible(false);
            this.detail.contentText.setVisibility(View.VISIBLE);
            this.detail.contentText.setText("已联系客户,约定了看房安排:");
            // False records the selection, so the next click on this option runs the else branch.
            this.detail.isAppointSelected = false;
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
            // An empty status makes submit fall back to the note text alone.
            this.detail.status = "";
            // GONE also removes the label's space from the layout.
            this.detail.contentText.setVisibility(View.GONE);
            this.detail.customInput.setCursorVisible(false);
            // Back to true, so the next click on this option selects it again.
            this.detail.isAppointSelected = true;
        }
    }
}
