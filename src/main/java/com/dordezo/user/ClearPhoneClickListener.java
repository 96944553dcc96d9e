/*
 * Empties the phone field, then reopens the soft keyboard on it through the activity's delayed
 * keyboard helper so typing can start again.
 */
package com.dordezo.user;

import android.view.View;

/**
 * 清除手机号点击监听器
 */
final class ClearPhoneClickListener implements View.OnClickListener {

	final UserForgetStep1 activity;

	ClearPhoneClickListener(UserForgetStep1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.telEt.setText("");
		activity.showKeyboardDelayed(activity.telEt, "open");
	}
}
