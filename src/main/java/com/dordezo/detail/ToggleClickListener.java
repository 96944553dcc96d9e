/*
 * Click handler for sharing: isMark 0 opens the share-way dialog and any other value opens the
 * share dialog, so detailInfo must be loaded before a click.
 */
package com.dordezo.detail;

import android.view.View;

final class ToggleClickListener implements android.view.View.OnClickListener {
    final HouseInformationZoom zoom;

    ToggleClickListener(HouseInformationZoom zoom) {
        this.zoom = zoom;
    }
    @Override
    public void onClick(View view) {
        if (zoom.detailInfo.isMark == 0) {
            HouseInformationZoom.showShareWayDialog(zoom);
        } else {
            HouseInformationZoom.showShareDialog(zoom);
        }
    }
}
