/*
 * Maps the rental-type radio group onto the activity's entireRent string, "1" for the whole-rent
 * button and "0" for the shared one, and checks the matching button.
 */
package com.dordezo.user;

import android.widget.RadioGroup;

import com.dordezo.broker.reward.R;

final class ModifyPassengerInfoTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final ModifyPassengerInfo activity;

    ModifyPassengerInfoTypeChangeListener(ModifyPassengerInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, matches no case and leaves
        // entireRent unchanged.
        switch (checkedId) {
            case R.id.modify_info_zz_rb:
                activity.rentWholeRb.setChecked(true);
                activity.entireRent = "1";
                break;
            case R.id.modify_info_hz_rb:
                activity.rentShareRb.setChecked(true);
                activity.entireRent = "0";
                break;
        }
    }

}
