/*
 * Reverses a mark based on the server's reply. Code "1" only shows emsg as a toast. Otherwise
 * isMark returns to 0, the QR image becomes invisible, the wait layout is shown, and the success
 * layout animates out while the wait layout animates in after 120 ms.
 */
package com.dordezo.detail;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dordezo.broker.reward.R;
import com.dordezo.utils.JsonCallback;
import com.dordezo.utils.ToastUtils;

import org.json.JSONObject;

final class UnmarkResponseCallback
		implements JsonCallback {
	final HouseInformationZoom activity;

	UnmarkResponseCallback(HouseInformationZoom a) {
		this.activity = a;
	}

	public final void onSuccess(JSONObject response) {
		if (response.optString("code").equals("1")) {
			ToastUtils.show(this.activity,
					response.optString("emsg"));
			return;
		} else {
			this.activity.detailInfo.isMark = 0;
			// INVISIBLE rather than GONE keeps the QR image's space in the layout, so the
			// surrounding views do not shift.
			this.activity.qrImage.setVisibility(View.INVISIBLE);
			this.activity.waitRewardLayout.setVisibility(View.GONE);
			this.activity.waitRewardLayout.setVisibility(View.VISIBLE);
			this.activity.successRewardLayout.clearAnimation();
			this.activity.waitRewardLayout.clearAnimation();
			this.activity.footPrice2.clearAnimation();
			Animation unmarkOut = AnimationUtils.loadAnimation(
					this.activity, R.anim.push_up_out_house);
			Animation markIn = AnimationUtils.loadAnimation(
					this.activity, R.anim.push_up_in_short_house);
			markIn.setStartOffset(120L);
			unmarkOut
					.setAnimationListener(new UnmarkAnimationListener(this));
			this.activity.successRewardLayout.setAnimation(unmarkOut);
			this.activity.waitRewardLayout.setAnimation(markIn);
		}
	}
}
