/*
 * Maps the first row of area radio buttons onto the owner's filter model, writing a bracketed
 * range string and a key for each choice. It shares the owner's area fields with
 * AreaTailCheckListener. Each listener clears the other's group, so only one area button across
 * both rows stays checked. Each also records its own last checked id.
 */
package com.dordezo.view.search;

import android.widget.RadioGroup;

import com.dordezo.broker.reward.R;

/**
 * 选择面积
 */
final class AreaCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SearchBarViewOther owner;

    AreaCheckListener(SearchBarViewOther other) {
        owner = other;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only a new id is processed, so a repeated callback does not rewrite the filter; a
        // clearCheck from the other row arrives here as -1 and matches no case.
        if (owner.areaIndex != checkedId) {
            switch (checkedId) {
                // Unlimited empties both strings but leaves hasUserSelection as it was.
                case R.id.rb_area_unl:
                    owner.filterModel.areaRange = "";
                    owner.filterModel.areaKey = "";
                    owner.areaOtherGroup.clearCheck();
                    break;
                case R.id.rb_area30:
                    owner.areaOtherGroup.clearCheck();
                    owner.filterModel.areaRange = "[*,30]";
                    owner.filterModel.areaKey = "30";
                    owner.hasUserSelection = true;
                    break;
                case R.id.rb_area30To50:
                    owner.filterModel.areaRange = "[30,50]";
                    owner.filterModel.areaKey = "30_50";
                    owner.areaOtherGroup.clearCheck();
                    owner.hasUserSelection = true;
                    break;
                case R.id.rb_area50To70:
                    owner.filterModel.areaRange = "[50,70]";
                    owner.filterModel.areaKey = "50_70";
                    owner.areaOtherGroup.clearCheck();
                    owner.hasUserSelection = true;
                    break;
                default:
                    break;
            }
        }
        // Stored even for -1, so re-checking a button after the other row cleared this one counts
        // as a change.
        owner.areaIndex = checkedId;
    }
}
