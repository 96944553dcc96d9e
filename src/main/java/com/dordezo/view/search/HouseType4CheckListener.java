/*
 * Handles the second room-count row, whose only button is four-or-more. It writes an open-ended
 * range and roomCount 4, then clears the first row so only one room choice is checked across both.
 */
package com.dordezo.view.search;

import android.widget.RadioGroup;

import com.dordezo.broker.reward.R;

/**
 * 选择第二组房型
 */
final class HouseType4CheckListener implements RadioGroup.OnCheckedChangeListener {
    final SearchBarViewOther owner;

    HouseType4CheckListener(SearchBarViewOther other) {
        owner = other;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, including -1 from a clearCheck, only updates the stored index.
        if (owner.houseTypeOtherIndex != checkedId && checkedId == R.id.rb_houseType_4) {
            owner.filterModel.houseTypeRange = "[4,*]";
            owner.filterModel.roomCount = 4;
            owner.houseTypeGroup.clearCheck();
            owner.hasUserSelection = true;
        }
        owner.houseTypeOtherIndex = checkedId;
    }
}
