package com.dordezo.detail;

import android.os.Bundle;

/**
 * Shares the bundle to QQ from the zoom activity.
 */
final class ShareQqRunnable implements Runnable {
	final HouseInformationZoom zoom;
	private final Bundle bundle;

	ShareQqRunnable(HouseInformationZoom houseinformationzoom, Bundle bundle1) {
		zoom = houseinformationzoom;
		bundle = bundle1;
	}

	@Override
	public void run() {
		zoom.qqShare.shareToQQ(zoom, bundle, new ZoomQqShareListener(this));
	}
}
