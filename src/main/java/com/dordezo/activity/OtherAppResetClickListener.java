/*
 * Reloads the recommendations from the first page: a click sets the activity's page to 1 and
 * passes it to loadRecommendPage.
 */
package com.dordezo.activity;

import android.view.View;

final class OtherAppResetClickListener implements android.view.View.OnClickListener {

	final OtherAppRecommend activity;

	OtherAppResetClickListener(OtherAppRecommend recommend) {
		this.activity = recommend;
	}

	@Override
	public final void onClick(View view) {
		this.activity.page = 1;
		OtherAppRecommend.loadRecommendPage(this.activity, this.activity.page);
	}
}
