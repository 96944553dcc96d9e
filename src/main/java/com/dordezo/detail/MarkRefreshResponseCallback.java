/*
 * Handles the server reply to a mark request. A code of "1" only shows the reply's emsg as a toast
 * and changes nothing else. Any other code sets isMark to 1, opens the share dialog, reveals the
 * QR image and the success layout, and animates the wait layout out while the success layout
 * animates in. Hiding the wait layout and setting the footer price wait until
 * MarkRefreshAnimationListener sees the out animation end.
 */
package com.dordezo.detail;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.dordezo.broker.reward.R;
import com.dordezo.utils.JsonCallback;
import com.dordezo.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Behaves like MarkResponseCallback, but also opens the share sheet after a successful mark.
 */
final class MarkRefreshResponseCallback implements JsonCallback {
	/**
	 * Activity whose detailInfo and views this reply updates.
	 */
	final HouseInformationZoom activity;

	MarkRefreshResponseCallback(HouseInformationZoom a) {
		this.activity = a;
	}

	public final void onSuccess(JSONObject response) {
		if (response.optString("code").equals("1")) {
			ToastUtils.show(this.activity,
					response.optString("emsg"));
			return;
		} else {
			this.activity.detailInfo.isMark = 1;
			// The share sheet opens right after mark becomes 1 and before the button
			// animations start.
			HouseInformationZoom.showShareDialog(this.activity);
			this.activity.qrImage.setVisibility(View.VISIBLE);
			this.activity.successRewardLayout.setVisibility(View.VISIBLE);
			// Earlier animations on all three views are cleared first, so that a repeated reply
			// does not run on top of one still in progress.
			this.activity.successRewardLayout.clearAnimation();
			this.activity.waitRewardLayout.clearAnimation();
			this.activity.footPrice2.clearAnimation();
			Animation markOut = AnimationUtils.loadAnimation(
					this.activity, R.anim.push_up_out_house);
			Animation unmarkIn = AnimationUtils.loadAnimation(
					this.activity, R.anim.push_up_in_short_house);
			Animation unmarkScale = new ScaleAnimation(1.0f, 1.1f,
					1.0f, 1.1f);
			unmarkScale.setDuration(450L);
			unmarkScale.setStartOffset(300L);
			// The in animation starts 120 ms after the out animation, so the two layouts overlap
			// only briefly.
			unmarkIn.setStartOffset(120L);
			markOut.setAnimationListener(new MarkRefreshAnimationListener(
					this));
			this.activity.waitRewardLayout.setAnimation(markOut);
			this.activity.successRewardLayout.setAnimation(unmarkIn);
		}
	}
}
