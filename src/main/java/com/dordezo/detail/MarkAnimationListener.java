/*
 * Runs when the wait layout's out animation, started by MarkResponseCallback, finishes. It then
 * hides that layout and sets footPrice2 to the activity's rewardPrice parsed as an integer.
 */
package com.dordezo.detail;

import android.view.View;
import android.view.animation.Animation;

import com.dordezo.utils.CommonUtils;

final class MarkAnimationListener
		implements Animation.AnimationListener {
	final MarkResponseCallback callback;

	MarkAnimationListener(MarkResponseCallback callback) {
		this.callback = callback;
	}

	public final void onAnimationEnd(Animation animation) {
		this.callback.activity.waitRewardLayout.setVisibility(View.GONE);
		this.callback.activity.footPrice2
				.setValue(CommonUtils.parseIntSafe(callback.activity.rewardPrice));
	}

	/**
	 * Only the end of the animation needs handling; repeat and start are left empty.
	 */
	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
