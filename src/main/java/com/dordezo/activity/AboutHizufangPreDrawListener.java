/*
 * Runs the entrance animation once topHead is laid out and about to draw, then unregisters itself
 * so later frames do not replay it.
 */
package com.dordezo.activity;

import android.view.ViewTreeObserver;

final class AboutHizufangPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final AboutHizufangActivity activity;

	AboutHizufangPreDrawListener(final AboutHizufangActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onPreDraw() {
		final ViewTreeObserver obs = this.activity.topHead.getViewTreeObserver();
		// Removal is only tried on a live observer, since a dead one throws.
		if (obs.isAlive()) {
			obs.removeOnPreDrawListener(this);
		}
		this.activity.playEntranceAnimation();
		return true;
	}
}
