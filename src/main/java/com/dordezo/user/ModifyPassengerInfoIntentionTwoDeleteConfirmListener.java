/*
 * Positive-button handler for the second-intention delete dialog: it hides row 2, empties its
 * field and relabels row 3 as the second intention.
 */
package com.dordezo.user;

import android.view.View;

final class ModifyPassengerInfoIntentionTwoDeleteConfirmListener implements View.OnClickListener {

    final ModifyPassengerInfoIntentionTwoClearListener parent;

    ModifyPassengerInfoIntentionTwoDeleteConfirmListener(ModifyPassengerInfoIntentionTwoClearListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        parent.activity.area2Layout.setVisibility(View.GONE);
        // No isShown check is made on this path, so row 3 is relabeled whether or not it is
        // visible.
        parent.activity.area3Tv.setText("意向2:");
        parent.activity.area2Et.setText("");
    }

}
