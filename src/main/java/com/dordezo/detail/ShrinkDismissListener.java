/*
 * Animation listener paired with ShrinkDismissClickListener that dismisses the dialog only when
 * the shrink ends, keeping it on screen during the animation; start and repeat events do nothing.
 */
package com.dordezo.detail;

import android.app.AlertDialog;
import android.view.animation.Animation;

final class ShrinkDismissListener implements Animation.AnimationListener {
    final ShrinkDismissClickListener task;
    private final AlertDialog dialog;


    ShrinkDismissListener(ShrinkDismissClickListener clickListener, AlertDialog dialog) {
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
