/*
 * Maps the first room-count row onto the filter model, writing both a bracketed range string and a
 * numeric roomCount for each button. It pairs with HouseType4CheckListener through the owner's
 * houseType fields. Each listener clears the other's group, so a choice in one row unchecks the
 * other, and each keeps its own last-checked id.
 */
package com.dordezo.view.search;

import android.widget.RadioGroup;

import com.dordezo.broker.reward.R;

/**
 * 选择房型
 */
final class HouseTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SearchBarViewOther owner;

    HouseTypeCheckListener(SearchBarViewOther other) {
        owner = other;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only a new id is processed; -1 from the other row's clearCheck reaches default and
        // leaves the filter alone.
        if (owner.houseTypeIndex != checkedId) {
            switch (checkedId) {
                // Unlimited resets the range to empty and roomCount to 0 without setting
                // hasUserSelection.
                case R.id.rb_houseType_unl:
                    owner.filterModel.houseTypeRange = "";
                    owner.filterModel.roomCount = 0;
                    owner.houseTypeOtherGroup.clearCheck();
                    break;
                case R.id.rb_houseType_1:
                    // Both bounds equal the room count here, so "[1,1]" pairs with roomCount 1.
                    owner.filterModel.houseTypeRange = "[1,1]";
                    owner.filterModel.roomCount = 1;
                    owner.houseTypeOtherGroup.clearCheck();
                    owner.hasUserSelection = true;
                    break;
                case R.id.rb_houseType_2:
                    owner.filterModel.houseTypeRange = "[2,2]";
                    owner.filterModel.roomCount = 2;
                    owner.houseTypeOtherGroup.clearCheck();
                    owner.hasUserSelection = true;
                    break;
                case R.id.rb_houseType_3:
                    owner.filterModel.houseTypeRange = "[3,3]";
                    owner.filterModel.roomCount = 3;
                    owner.houseTypeOtherGroup.clearCheck();
                    owner.hasUserSelection = true;
                    break;
                default:
                    break;
            }
        }
        // Stored even for -1, so a later re-check of the same button is treated as new.
        owner.houseTypeIndex = checkedId;
    }
}
