/*
 * Starts a second animation alongside the one this listens to. When that animator starts, the
 * activity's fadeAnimation gets a 700 ms duration and runs on topHead.
 */
package com.dordezo.activity;

import android.animation.Animator;

final class AboutHizufangAnimationListener implements Animator.AnimatorListener {

	final AboutHizufangActivity activity;

	AboutHizufangAnimationListener(final AboutHizufangActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAnimationCancel(final Animator animation) {
	}

	@Override
	public void onAnimationEnd(final Animator animation) {
	}

	@Override
	public void onAnimationRepeat(final Animator animation) {
	}

	@Override
	public void onAnimationStart(final Animator animation) {
		// The duration is set again on each start, before the fade begins.
		this.activity.fadeAnimation.setDuration(700);
		this.activity.topHead.startAnimation(this.activity.fadeAnimation);
	}
}
