/*
 * Opens the follow-up detail screen for the client shown on the house detail page, sliding in from
 * the left.
 */
package com.dordezo.detail;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

final class HouseDetailFollowDetailClickListener implements View.OnClickListener {
	final AppiontmentHouseDetail detail;
	
	HouseDetailFollowDetailClickListener(AppiontmentHouseDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public final void onClick(View v) {
		// 跳跟进记录
		Intent followDetailIntent = new Intent(detail, FollowDetail.class);
		// The mobile comes from the "tel" extra that AppointmentItemClickListener copied from the
		// row; if that extra is absent, null is passed.
		followDetailIntent.putExtra("mobile", detail.getIntent().getStringExtra("tel"));
		detail.startActivity(followDetailIntent);
		detail.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
