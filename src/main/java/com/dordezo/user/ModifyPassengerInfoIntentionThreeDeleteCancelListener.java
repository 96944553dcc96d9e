/*
 * Negative-button handler for the third-intention delete dialog; its click changes nothing, so
 * area 3 keeps its text and stays visible.
 */
package com.dordezo.user;

import android.view.View;

final class ModifyPassengerInfoIntentionThreeDeleteCancelListener implements View.OnClickListener {

    final ModifyPassengerInfoIntentionThreeListener parent;

    ModifyPassengerInfoIntentionThreeDeleteCancelListener(ModifyPassengerInfoIntentionThreeListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {}
    
}
