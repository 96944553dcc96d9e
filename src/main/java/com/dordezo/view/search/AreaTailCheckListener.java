/*
 * Handles the second area row (70–90 and 90 upward), writing the same range and key fields as
 * AreaCheckListener and clearing the first row so the two rows behave as one exclusive choice.
 */
package com.dordezo.view.search;

import android.widget.RadioGroup;

import com.dordezo.broker.reward.R;

/**
 * 选择第二组面积
 */
final class AreaTailCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SearchBarViewOther owner;

    AreaTailCheckListener(SearchBarViewOther other) {
        owner = other;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The two ifs test different ids, so at most one runs; -1 from a clearCheck by the first
        // row changes nothing in the filter.
        if (owner.areaOtherIndex != checkedId) {
            if (checkedId == R.id.rb_area70To90) {
                owner.filterModel.areaRange = "[70,90]";
                owner.filterModel.areaKey = "70_90";
                owner.areaGroup.clearCheck();
                owner.hasUserSelection = true;
            }
            if (checkedId == R.id.rb_area90) {
                owner.filterModel.areaRange = "[90,*]";
                owner.filterModel.areaKey = "90";
                owner.areaGroup.clearCheck();
                owner.hasUserSelection = true;
            }
        }
        // Recorded for every id so the next comparison sees the latest state.
        owner.areaOtherIndex = checkedId;
    }
}
