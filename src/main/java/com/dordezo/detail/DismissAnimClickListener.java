/*
 * Click handler that shrinks a dialog's layout to 30% around its centre over 400 ms and opens the
 * screen's share dialog straight away. The dialog itself is dismissed later by
 * DismissAnimListener, when the shrink animation ends.
 */
package com.dordezo.detail;

import android.app.AlertDialog;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

final class DismissAnimClickListener implements android.view.View.OnClickListener {
    final HouseInformationZoom zoom;
    private final RelativeLayout layout;
    private final AlertDialog dialog;

    DismissAnimClickListener(HouseInformationZoom zoom, RelativeLayout layout, AlertDialog dialog) {
        this.zoom = zoom;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Clearing first stops any animation still running on the layout, so the new shrink starts
        // from full size.
        layout.clearAnimation();
        // Both axes scale from 1.0 to 0.3, and pivot type 1 is Animation.RELATIVE_TO_SELF, so
        // 0.5F, 0.5F is the layout's own centre.
        ScaleAnimation scaleanimation = new ScaleAnimation(1.0F, 0.3F, 1.0F, 0.3F, 1, 0.5F, 1, 0.5F);
        scaleanimation.setDuration(400L);
        scaleanimation.setAnimationListener(new DismissAnimListener(this, dialog));
        layout.setAnimation(scaleanimation);
        // This call does not wait for the animation, so the share dialog opens while the old
        // dialog is still shrinking.
        HouseInformationZoom.showShareDialog(zoom);
    }
}
