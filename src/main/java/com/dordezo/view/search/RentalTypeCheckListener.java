/*
 * Maps the rental-type choice onto the filter's rentalType code: empty for no restriction, "0" or
 * "1" for the two types. Choosing unlimited also clears hasUserSelection and shows the area
 * section again.
 */
package com.dordezo.view.search;

import android.view.View;
import android.widget.RadioGroup;

import com.dordezo.broker.reward.R;

/**
 * 选择出租类型
 */
final class RentalTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SearchBarViewOther owner;

    RentalTypeCheckListener(SearchBarViewOther other) {
        owner = other;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // No id is tracked and there is no else branch, so -1 from a clearCheck leaves everything
        // unchanged.
        if (checkedId == R.id.rb_rentalType_unl) {
            owner.hasUserSelection = false;
            owner.areaLayout.setVisibility(View.VISIBLE);
            owner.filterModel.rentalType = "";
        } else if (checkedId == R.id.rb_rentalType_zz) {
            owner.hasUserSelection = true;
            owner.filterModel.rentalType = "0";
        } else if (checkedId == R.id.rb_rentalType_hz) {
            owner.hasUserSelection = true;
            owner.filterModel.rentalType = "1";
        }
    }
}
