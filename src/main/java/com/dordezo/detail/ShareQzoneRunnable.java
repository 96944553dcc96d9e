/*
 * Runnable that shares the given Bundle to Qzone through the screen's tencent instance and reports
 * the result to a new ZoomQzoneShareListener built around this runnable.
 */
package com.dordezo.detail;

import android.os.Bundle;

final class ShareQzoneRunnable implements Runnable {
    final HouseInformationZoom zoom;
    private final Bundle bundle;

    ShareQzoneRunnable(HouseInformationZoom zoom, Bundle bundle) {
        this.zoom = zoom;
        this.bundle = bundle;
    }
    @Override
    public void run() {
        zoom.tencent.shareToQzone(zoom, bundle, new ZoomQzoneShareListener(this));
    }
}
