/*
 * Opens the follow-up history screen for the same client, keyed by the "tel" extra of the house
 * detail Intent.
 */
package com.dordezo.detail;

import android.content.Intent;
import android.view.View;

final class HouseDetailFollowHistoryClickListener implements View.OnClickListener {
	final AppiontmentHouseDetail detail;
	
	HouseDetailFollowHistoryClickListener(AppiontmentHouseDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public final void onClick(View v) {
		// 跳跟进历史
		Intent followHistoryIntent = new Intent(detail, FollowHistory.class);
		// Unlike the follow-detail button, this one sets no transition animation.
		followHistoryIntent.putExtra("mobile", detail.getIntent().getStringExtra("tel"));
		detail.startActivity(followHistoryIntent);
	}
}
