/*
 * Negative-button handler for the second-intention delete dialog; its click changes nothing, so
 * row 2 keeps its text and the row 3 label is left as it is.
 */
package com.dordezo.user;

import android.view.View;

final class ModifyPassengerInfoIntentionTwoDeleteCancelListener implements View.OnClickListener {

    final ModifyPassengerInfoIntentionTwoClearListener parent;

    ModifyPassengerInfoIntentionTwoDeleteCancelListener(ModifyPassengerInfoIntentionTwoClearListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {}

}
