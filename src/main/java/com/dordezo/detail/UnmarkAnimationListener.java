package com.dordezo.detail;

import android.view.animation.Animation;

final class UnmarkAnimationListener
		implements Animation.AnimationListener {
	final UnmarkResponseCallback callback;

	UnmarkAnimationListener(
			UnmarkResponseCallback paramUnmarkResponseCallback) {
		this.callback = paramUnmarkResponseCallback;
	}

	/**
	 * The unmark button is hidden only after its slide-out ends, so it stays visible for the whole
	 * exit.
	 */
	public final void onAnimationEnd(Animation paramAnimation) {
		this.callback.activity.successRewardLayout.setVisibility(8);
	}

	public final void onAnimationRepeat(Animation paramAnimation) {
	}

	public final void onAnimationStart(Animation paramAnimation) {
	}
}
