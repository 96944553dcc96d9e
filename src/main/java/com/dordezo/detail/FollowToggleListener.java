/*
 * Toggles the finish option on a follow-up detail screen. Each click switches between finish
 * highlighted and all four options cleared. The state lives in FollowDetail's isFinishSelected
 * flag, which reads inverted: true means the next click selects finish, and each branch flips it.
 * Both branches restyle all four option rows, set status and the content label, and hide the
 * custom input's cursor.
 */
package com.dordezo.detail;

import android.annotation.SuppressLint;
import android.view.View;

import com.dordezo.broker.reward.R;

final class FollowToggleListener implements View.OnClickListener {

    /**
     * Screen whose views, flags and status this listener rewrites on every click.
     */
    final FollowDetail detail;

    FollowToggleListener(FollowDetail detail) {
        this.detail = detail;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onClick(View v) {
        // These three flags are set to true on every click, whichever branch runs below.
        detail.isAppointSelected = true;
        detail.isConsiderSelected = true;
        detail.isInvalidSelected = true;
        // True means finish is not yet shown as selected. This branch highlights it in blue
        // (0xFF3A91C5), greys the other three, shows its tick and sets the finished status text.
        if (detail.isFinishSelected) {
            // 完成
            detail.finishLayout.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_bg));
            detail.appointLayout.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            detail.considerLayout.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            detail.invalidLayout.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_stroke_custom));
            detail.finishText.setTextColor(0xFF3A91C5);
            detail.appointText.setTextColor(0xFF999999);
            detail.considerText.setTextColor(0xFF999999);
            detail.invalidText.setTextColor(0xFF999999);
            detail.finishChoice.setVisibility(View.VISIBLE);
            detail.appointChoice.setVisibility(View.INVISIBLE);
            detail.considerChoice.setVisibility(View.INVISIBLE);
            detail.invalidChoice.setVisibility(View.INVISIBLE);
            detail.status = "已完成带看";
            detail.contentText.setVisibility(View.VISIBLE);
            detail.contentText.setText("已完成带看:");
            detail.customInput.setCursorVisible(false);
            // Flip so that the next click takes the clearing branch.
            detail.isFinishSelected = false;
        } else {
            // 待完成
            detail.finishLayout.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            detail.appointLayout.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            detail.considerLayout.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            detail.invalidLayout.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_stroke_custom));
            detail.finishText.setTextColor(0xFF999999);
            detail.appointText.setTextColor(0xFF999999);
            detail.considerText.setTextColor(0xFF999999);
            detail.invalidText.setTextColor(0xFF999999);
            detail.finishChoice.setVisibility(View.INVISIBLE);
            detail.appointChoice.setVisibility(View.INVISIBLE);
            detail.considerChoice.setVisibility(View.INVISIBLE);
            detail.invalidChoice.setVisibility(View.INVISIBLE);
            // Clearing branch: every option is grey with no tick and status is cleared. The
            // content label uses GONE, so it also gives up its space in the layout.
            detail.status = "";
            detail.contentText.setVisibility(View.GONE);
            detail.customInput.setCursorVisible(false);
            detail.isFinishSelected = true;
        }
    }
}
