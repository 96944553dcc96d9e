/*
 * Click handler that shrinks a dialog's layout to 30% around its centre over 400 ms and calls
 * focusHouseForShare on the screen at once. ShrinkDismissListener dismisses the dialog later, when
 * the animation ends.
 */
package com.dordezo.detail;

import android.app.AlertDialog;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

final class ShrinkDismissClickListener implements android.view.View.OnClickListener {
    final HouseInformationZoom zoom;
    private final RelativeLayout layout;
    private final AlertDialog dialog;

    ShrinkDismissClickListener(HouseInformationZoom zoom, RelativeLayout layout, AlertDialog dialog) {
        this.zoom = zoom;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view ) {
        layout.clearAnimation();
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5F, 0.5F is the layout's centre, and
        // the scale runs from 1.0 down to 0.3.
        ScaleAnimation scaleanimation = new ScaleAnimation(1.0F, 0.3F, 1.0F, 0.3F, 1, 0.5F, 1, 0.5F);
        scaleanimation.setDuration(400L);
        scaleanimation.setAnimationListener(new ShrinkDismissListener(this, dialog));
        layout.setAnimation(scaleanimation);
        // Called immediately, before the shrink finishes, so this work overlaps the closing
        // animation.
        HouseInformationZoom.focusHouseForShare(zoom);
    }
}
