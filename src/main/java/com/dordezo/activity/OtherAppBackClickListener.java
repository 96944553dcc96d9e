/*
 * Closes the app recommendation screen by finishing the OtherAppRecommend activity this listener
 * was created with.
 */
package com.dordezo.activity;

import android.view.View;

final class OtherAppBackClickListener implements android.view.View.OnClickListener {

	final OtherAppRecommend activity;

	OtherAppBackClickListener(OtherAppRecommend recommend) {
		this.activity = recommend;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
