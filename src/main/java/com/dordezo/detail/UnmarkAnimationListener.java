/*
 * Finishes the unmark transition started by UnmarkResponseCallback. Once the success layout's out
 * animation ends, that layout is removed from view and the wait layout is left visible.
 */
package com.dordezo.detail;

import android.view.View;
import android.view.animation.Animation;

final class UnmarkAnimationListener
		implements Animation.AnimationListener {
	final UnmarkResponseCallback callback;

	UnmarkAnimationListener(
			UnmarkResponseCallback callback) {
		this.callback = callback;
	}

	public final void onAnimationEnd(Animation animation) {
		this.callback.activity.successRewardLayout.setVisibility(View.GONE);
	}

	/**
	 * Repeat and start are ignored.
	 */
	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
