/*
 * Listener for the zoom screen that takes no action; a view carrying it takes the tap, so its
 * parent's click handler is not triggered.
 */
package com.dordezo.detail;

import android.view.View;

/**
 * Does nothing on click; setting it still makes the view clickable.
 */
final class ZoomNoOpClickListener implements android.view.View.OnClickListener {
    final HouseInformationZoom zoom;

    ZoomNoOpClickListener(HouseInformationZoom zoom) {
        this.zoom = zoom;
    }
    @Override
    public void onClick(View view) {
    }
}
