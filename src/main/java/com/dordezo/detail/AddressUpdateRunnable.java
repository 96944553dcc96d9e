/*
 * Runnable that sets the screen's footPrice2 value to the screen's rewardPrice text, converted to
 * an int by CommonUtils.parseIntSafe.
 */
package com.dordezo.detail;

import com.dordezo.utils.CommonUtils;

final class AddressUpdateRunnable implements Runnable {
    final HouseInformationZoom zoom;

    AddressUpdateRunnable(HouseInformationZoom zoom) {
        this.zoom = zoom;
    }
    @Override
    public void run() {
        zoom.footPrice2.setValue(CommonUtils.parseIntSafe(zoom.rewardPrice));
    }
}
