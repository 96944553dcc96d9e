/*
 * Holds the ModifyPassengerInfo screen it was built for and forwards every click, with no checks,
 * to that screen's showAgeDialog.
 */
package com.dordezo.user;

import android.view.View;

/**
 * Click handler that opens the activity's age selection dialog.
 */
final class ModifyPassengerInfoAgeClickListener implements View.OnClickListener {

    final ModifyPassengerInfo activity;

    ModifyPassengerInfoAgeClickListener(ModifyPassengerInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showAgeDialog();
    }

}
