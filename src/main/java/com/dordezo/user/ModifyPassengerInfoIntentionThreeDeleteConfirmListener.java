/*
 * Positive-button handler for the third-intention delete dialog: it hides area 3 and empties its
 * text field, reaching the activity through the listener that built the dialog.
 */
package com.dordezo.user;

import android.view.View;

final class ModifyPassengerInfoIntentionThreeDeleteConfirmListener implements View.OnClickListener {

    final ModifyPassengerInfoIntentionThreeListener parent;

    ModifyPassengerInfoIntentionThreeDeleteConfirmListener(ModifyPassengerInfoIntentionThreeListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        parent.activity.area3Layout.setVisibility(View.GONE);
        parent.activity.area3Et.setText("");
    }

}
