/*
 * Runnable that shares the given Bundle through the screen's qqShare instance and reports the
 * result to a new ZoomQqShareListener built around this runnable.
 */
package com.dordezo.detail;

import android.os.Bundle;

final class ShareQqRunnable implements Runnable {
	final HouseInformationZoom zoom;
	private final Bundle bundle;

	ShareQqRunnable(HouseInformationZoom zoom, Bundle bundle) {
		this.zoom = zoom;
		this.bundle = bundle;
	}

	@Override
	public void run() {
		zoom.qqShare.shareToQQ(zoom, bundle, new ZoomQqShareListener(this));
	}
}
