/*
 * Leaves the follow-up detail screen with result code 0, finishing it and playing a slide-right
 * exit animation.
 */
package com.dordezo.detail;

import android.view.View;

import com.dordezo.broker.reward.R;

final class FollowDetailBackClickListener implements View.OnClickListener {
	final FollowDetail detail;
	
	FollowDetailBackClickListener(FollowDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public final void onClick(View v) {
		detail.setResult(0);
		detail.finish();
		// The transition is set after finish so that it applies to this exit.
		detail.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
