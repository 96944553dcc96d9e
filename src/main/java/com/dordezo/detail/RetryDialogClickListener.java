package com.dordezo.detail;

import android.content.DialogInterface;

/**
 * Any button of the dialog triggers focusHouse; the button index is ignored.
 */
final class RetryDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final HouseInformationZoom zoom;

    RetryDialogClickListener(HouseInformationZoom zoom) {
        this.zoom = zoom;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        HouseInformationZoom.focusHouse(zoom);
    }
}
