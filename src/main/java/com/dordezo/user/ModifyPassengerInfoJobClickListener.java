/*
 * Keeps one ModifyPassengerInfo reference and, on each click, calls its showJobDialog directly,
 * with no condition or state of its own.
 */
package com.dordezo.user;

import android.view.View;

/**
 * Click handler that opens the activity's job selection dialog.
 */
final class ModifyPassengerInfoJobClickListener implements View.OnClickListener {

    final ModifyPassengerInfo activity;

    ModifyPassengerInfoJobClickListener(ModifyPassengerInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showJobDialog();
    }

}
