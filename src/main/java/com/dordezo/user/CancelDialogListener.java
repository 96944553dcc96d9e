/*
 * Negative action of the back dialog; it does nothing, so the user stays on the new-password step.
 */
package com.dordezo.user;

import android.view.View;

final class CancelDialogListener implements View.OnClickListener {
    final BackConfirmClickListener parent;

    CancelDialogListener(BackConfirmClickListener backConfirmClickListener) {
        this.parent = backConfirmClickListener;
    }

    @Override
    public final void onClick(View view) {
    }
}
