/*
 * Translates the whole-rent or shared-rent radio choice into the filter's entireRent code: empty
 * for no restriction, "0" or "1" for the two options. Unlike the area and room listeners, it keeps
 * no last-checked index and does not touch hasUserSelection.
 */
package com.dordezo.view.search;

import android.widget.RadioGroup;

import com.dordezo.broker.reward.R;

/**
 * 选择整租合租
 */
final class EntireRentCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SearchBarViewOther owner;

    EntireRentCheckListener(SearchBarViewOther other) {
        owner = other;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_entireRentUn:
                owner.filterModel.entireRent = "";
                break;
            case R.id.rb_entireRent01:
                owner.filterModel.entireRent = "0";
                break;
            case R.id.rb_entireRent02:
                owner.filterModel.entireRent = "1";
                break;
            // A clearCheck arrives as -1 and leaves the stored code unchanged, which is why
            // ResetClickListener empties the field itself.
            default:
                break;
        }
    }
}
