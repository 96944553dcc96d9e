/*
 * Maps the first row of orientation buttons (east, south, west) onto the filter's orientation
 * string, with the unlimited button emptying it. It shares the orientation fields with
 * OrientationOtherCheckListener. Each listener clears the other's group, so one orientation stays
 * checked across both rows. Each also remembers its own last-checked id to skip repeats.
 */
package com.dordezo.view.search;

import android.widget.RadioGroup;

import com.dordezo.broker.reward.R;

/**
 * 选择方向
 */
final class OrientationDirectionCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SearchBarViewOther owner;

    OrientationDirectionCheckListener(SearchBarViewOther other) {
        owner = other;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // A clearCheck from the second row arrives as -1 and falls through to default.
        if (owner.orientationIndex != checkedId) {
            switch (checkedId) {
                // Unlimited clears the value but does not reset hasUserSelection.
                case R.id.rb_orientation_unl:
                    owner.filterModel.orientation = "";
                    owner.orientationOtherGroup.clearCheck();
                    break;
                case R.id.rb_orientation_d:
                    owner.filterModel.orientation = "东";
                    owner.orientationOtherGroup.clearCheck();
                    owner.hasUserSelection = true;
                    break;
                case R.id.rb_orientation_n:
                    owner.filterModel.orientation = "南";
                    owner.orientationOtherGroup.clearCheck();
                    owner.hasUserSelection = true;
                    break;
                case R.id.rb_orientation_x:
                    owner.filterModel.orientation = "西";
                    owner.orientationOtherGroup.clearCheck();
                    owner.hasUserSelection = true;
                    break;
                default:
                    break;
            }
        }
        // Kept even for -1, so re-checking the same button later is handled.
        owner.orientationIndex = checkedId;
    }
}
