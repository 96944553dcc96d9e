/*
 * Completes the out animation started by MarkRefreshResponseCallback. Once it ends, the wait
 * layout is removed from view and footPrice2 receives rewardPrice parsed as an integer.
 */
package com.dordezo.detail;

import android.view.View;
import android.view.animation.Animation;

import com.dordezo.utils.CommonUtils;

final class MarkRefreshAnimationListener
		implements Animation.AnimationListener {
	final MarkRefreshResponseCallback callback;

	MarkRefreshAnimationListener(
			MarkRefreshResponseCallback callback) {
		this.callback = callback;
	}

	public final void onAnimationEnd(Animation animation) {
		this.callback.activity.waitRewardLayout.setVisibility(View.GONE);
		this.callback.activity.footPrice2
				.setValue(CommonUtils.parseIntSafe(callback.activity.rewardPrice));
	}

	/**
	 * Only the end of the animation matters here; repeat and start do nothing.
	 */
	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
