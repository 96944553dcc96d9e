/*
 * Puts the other-filter panel back to its starting state: every radio group is unchecked, the area
 * section is shown, the filter's string fields are emptied and hasUserSelection is cleared.
 */
package com.dordezo.view.search;

import android.view.View;

import com.dordezo.model.OtherFilter;

/**
 * 重置选择
 */
final class ResetClickListener implements View.OnClickListener {
    final SearchBarViewOther owner;

    ResetClickListener(SearchBarViewOther other) {
        owner = other;
    }

    @Override
    public final void onClick(View v) {
        // Each clearCheck fires that group's listener with -1, which leaves the filter alone, so
        // the strings below are emptied explicitly.
        owner.entireRentGroup.clearCheck();
        owner.houseTypeGroup.clearCheck();
        owner.houseTypeOtherGroup.clearCheck();
        owner.areaGroup.clearCheck();
        owner.areaOtherGroup.clearCheck();
        owner.orientationGroup.clearCheck();
        owner.orientationOtherGroup.clearCheck();
        owner.rentalTypeGroup.clearCheck();
        owner.areaLayout.setVisibility(View.VISIBLE);
        OtherFilter otherFilter = owner.filterModel;
        otherFilter.entireRent = "";
        otherFilter.rentalType = "";
        otherFilter.houseTypeRange = "";
        otherFilter.areaRange = "";
        otherFilter.orientation = "";
        // Cleared last, after the group listeners have run.
        owner.hasUserSelection = false;
    }
}
