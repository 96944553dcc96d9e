/*
 * Dialog button handler that dismisses the screen's agencyDialog field, not the DialogInterface it
 * receives, so that field must be set before any button is pressed.
 */
package com.dordezo.detail;

import android.content.DialogInterface;

final class DismissDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final HouseInformationZoom zoom;

    DismissDialogClickListener(HouseInformationZoom zoom) {
        this.zoom = zoom;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        zoom.agencyDialog.dismiss();
    }
}
