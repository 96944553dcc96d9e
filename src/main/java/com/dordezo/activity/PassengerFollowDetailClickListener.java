/*
 * Unlike the follow history listener, this holds the result activity directly rather than going
 * through an item panel. The number is read when tapped, so it is whatever telText shows at that
 * moment.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.view.View;

import com.dordezo.detail.FollowDetail;

/**
 * Opens the follow detail screen for the phone number currently shown in telText.
 */
final class PassengerFollowDetailClickListener implements
		View.OnClickListener {

	final SearchPassengerResultActivity activity;

	PassengerFollowDetailClickListener(final SearchPassengerResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
	final Intent followDetailIntent = new Intent(
				this.activity, FollowDetail.class);
		followDetailIntent.putExtra("mobile", this.activity.telText
				.getText().toString());
		this.activity.startActivity(followDetailIntent);
	}
}
