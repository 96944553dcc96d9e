package com.dordezo.detail;

import android.os.Bundle;

/**
 * Shares the bundle to Qzone from the zoom activity.
 */
final class ShareQzoneRunnable implements Runnable {
    final HouseInformationZoom zoom;
    private final Bundle bundle;

    ShareQzoneRunnable(HouseInformationZoom houseinformationzoom, Bundle bundle1) {
        zoom = houseinformationzoom;
        bundle = bundle1;
    }
    @Override
    public void run() {
        // The listener created here ignores every outcome.
        zoom.tencent.shareToQzone(zoom, bundle, new ZoomQzoneShareListener(this));
    }
}
