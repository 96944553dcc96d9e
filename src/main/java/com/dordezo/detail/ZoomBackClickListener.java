/*
 * Back action for the zoomed house screen. It returns a result to the caller, then closes the
 * screen with a right-push animation.
 */
package com.dordezo.detail;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

final class ZoomBackClickListener implements View.OnClickListener {
	final HouseInformationZoom activity;

	ZoomBackClickListener(HouseInformationZoom activity) {
		this.activity = activity;
	}

	/**
	 * Returns result code 102 with the current mark under "isMark", so the caller sees any mark
	 * change made here.
	 */
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("isMark", activity.detailInfo.isMark);
		this.activity.setResult(102, intent);
		this.activity.finish();
		// Called right after finish, so the exit uses the right-push pair instead of the default
		// transition.
		this.activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
