/*
 * Leaves the phone entry screen for UserLogin, finishing it with a right-slide transition.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

/**
 * 去登录点击监听器
 */
final class GoLoginClickListener implements View.OnClickListener {

	final UserForgetStep1 activity;

	GoLoginClickListener(UserForgetStep1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		// The phone is handed over only when it is exactly 11 characters long. Otherwise, for
		// example with a 10-digit entry, the login screen opens with no phone extra.
		if (activity.telEt.getText().toString().length() == 11) {
			intent.putExtra("phone", activity.telEt.getText().toString());
		}
		intent.setClass(activity, UserLogin.class);
		activity.startActivity(intent);
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
