/*
 * Runnable that sets the screen's footPrice value to the screen's rewardPrice text, converted to
 * an int by CommonUtils.parseIntSafe.
 */
package com.dordezo.detail;

import com.dordezo.utils.CommonUtils;

final class MapUpdateRunnable implements Runnable {
    final HouseInformationZoom zoom;

    MapUpdateRunnable(HouseInformationZoom zoom) {
        this.zoom = zoom;
    }
    @Override
    public void run() {
        zoom.footPrice.setValue(CommonUtils.parseIntSafe(zoom.rewardPrice));
    }
}
