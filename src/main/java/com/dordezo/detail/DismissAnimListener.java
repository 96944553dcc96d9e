/*
 * Animation listener paired with DismissAnimClickListener that dismisses the dialog only when the
 * shrink animation ends, so the dialog stays on screen while it animates; start and repeat events
 * do nothing.
 */
package com.dordezo.detail;

import android.app.AlertDialog;
import android.view.animation.Animation;

final class DismissAnimListener implements Animation.AnimationListener {
    final DismissAnimClickListener task;
    private final AlertDialog dialog;

    DismissAnimListener(DismissAnimClickListener clickListener, AlertDialog dialog) {
        task = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
