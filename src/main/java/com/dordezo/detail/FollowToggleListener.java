package com.dordezo.detail;

import android.annotation.SuppressLint;
import android.view.View;

import com.dordezo.broker.reward.R;

final class FollowToggleListener implements View.OnClickListener {

    final FollowDetail detail;

    FollowToggleListener(FollowDetail detail) {
        this.detail = detail;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onClick(View v) {
        detail.followFlag = true;
        detail.visitFlag = true;
        detail.remarkFlag = true;
        if (detail.isPending) {
            // 完成
            detail.tabFollow.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_bg));
            detail.tabVisit.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            detail.tabDeal.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            detail.tabCustom.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_stroke_custom));
            detail.labelFollow.setTextColor(0xFF3A91C5);
            detail.labelVisit.setTextColor(0xFF999999);
            detail.labelDeal.setTextColor(0xFF999999);
            detail.labelCustom.setTextColor(0xFF999999);
            detail.doneIcon.setVisibility(View.VISIBLE);
            detail.badgeOne.setVisibility(View.INVISIBLE);
            detail.badgeTwo.setVisibility(View.INVISIBLE);
            detail.badgeThree.setVisibility(View.INVISIBLE);
            detail.statusText = "已完成带看";
            detail.statusLabel.setVisibility(View.VISIBLE);
            detail.statusLabel.setText("已完成带看:");
            detail.remarkEdit.setCursorVisible(false);
            detail.isPending = false;
        } else {
            // 待完成
            detail.tabFollow.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            detail.tabVisit.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            detail.tabDeal.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_stroke));
            detail.tabCustom.setBackground(detail.getResources().getDrawable(R.drawable.add_follow_stroke_custom));
            detail.labelFollow.setTextColor(0xFF999999);
            detail.labelVisit.setTextColor(0xFF999999);
            detail.labelDeal.setTextColor(0xFF999999);
            detail.labelCustom.setTextColor(0xFF999999);
            detail.doneIcon.setVisibility(View.INVISIBLE);
            detail.badgeOne.setVisibility(View.INVISIBLE);
            detail.badgeTwo.setVisibility(View.INVISIBLE);
            detail.badgeThree.setVisibility(View.INVISIBLE);
            detail.statusText = "";
            detail.statusLabel.setVisibility(View.GONE);
            detail.remarkEdit.setCursorVisible(false);
            detail.isPending = true;
        }
    }
}
