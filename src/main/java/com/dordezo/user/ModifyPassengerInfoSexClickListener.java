/*
 * Bound to a single ModifyPassengerInfo, it turns every click into a showSexDialog call on that
 * screen, without checks or stored state.
 */
package com.dordezo.user;

import android.view.View;

/**
 * Click handler that opens the activity's sex selection dialog.
 */
final class ModifyPassengerInfoSexClickListener implements View.OnClickListener {

    final ModifyPassengerInfo activity;

    ModifyPassengerInfoSexClickListener(ModifyPassengerInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showSexDialog();
    }

}
