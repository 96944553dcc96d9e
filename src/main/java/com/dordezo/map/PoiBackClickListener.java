/*
 * Back button for the nearby search screen. It finishes PoiSearchActivity and replaces the default
 * exit with the right-push animation pair.
 */
package com.dordezo.map;

import android.view.View;

import com.dordezo.broker.reward.R;

final class PoiBackClickListener implements View.OnClickListener {
	final PoiSearchActivity activity;

	PoiBackClickListener(PoiSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
