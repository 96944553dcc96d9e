/*
 * Handles the second orientation row, southeast and "other". It writes the same orientation field
 * as OrientationDirectionCheckListener and clears the first row's group, so the two rows act as a
 * single choice.
 */
package com.dordezo.view.search;

import android.widget.RadioGroup;

import com.dordezo.broker.reward.R;

/**
 * 选择第二组方向
 */
final class OrientationOtherCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SearchBarViewOther owner;

    OrientationOtherCheckListener(SearchBarViewOther other) {
        owner = other;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (owner.orientationOtherIndex != checkedId) {
            // Clearing the first group fires that row's listener with -1, which leaves the
            // orientation just written here untouched.
            if (checkedId == R.id.rb_orientation_dn) {
                owner.filterModel.orientation = "东南";
                owner.hasUserSelection = true;
                owner.orientationGroup.clearCheck();
            } else if (checkedId == R.id.rb_orientation_other) {
                owner.filterModel.orientation = "other";
                owner.hasUserSelection = true;
                owner.orientationGroup.clearCheck();
            }

        }
        owner.orientationOtherIndex = checkedId;
    }
}
