/*
 * Applies a mark reply to HouseInformationZoom. Code "1" means failure and only shows emsg in a
 * toast. Otherwise isMark becomes 1, the QR image and the success layout appear, and the wait
 * layout animates out while the success layout animates in 120 ms later.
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

final class MarkResponseCallback implements JsonCallback {
	final HouseInformationZoom activity;

	MarkResponseCallback(HouseInformationZoom a) {
		this.activity = a;
	}

	public final void onSuccess(JSONObject response) {
		if (response.optString("code").equals("1")) {
			ToastUtils.show(this.activity,
					response.optString("emsg"));
			return;
		} else {
			this.activity.detailInfo.isMark = 1;
			this.activity.qrImage.setVisibility(View.VISIBLE);
			this.activity.successRewardLayout.setVisibility(View.VISIBLE);
			// Clearing prior animations on all three views first keeps an earlier run from
			// interfering with this one.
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
			unmarkIn.setStartOffset(120L);
			// The wait layout stays visible until this out animation ends; MarkAnimationListener
			// then hides it and sets the footer price.
			markOut.setAnimationListener(new MarkAnimationListener(this));
			this.activity.waitRewardLayout.setAnimation(markOut);
			this.activity.successRewardLayout.setAnimation(unmarkIn);
		}
	}
}
