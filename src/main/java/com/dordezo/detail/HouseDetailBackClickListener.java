/*
 * Closes the appointment house detail screen with a slide-right animation; unlike the follow-up
 * back button, it sets no result.
 */
package com.dordezo.detail;

import android.view.View;

import com.dordezo.broker.reward.R;

final class HouseDetailBackClickListener implements View.OnClickListener {
	final AppiontmentHouseDetail detail;
	
	HouseDetailBackClickListener(AppiontmentHouseDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public final void onClick(View v) {
		detail.finish();
		detail.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
