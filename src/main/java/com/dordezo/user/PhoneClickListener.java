/*
 * Shows the text cursor in the phone field when it is tapped, undoing any earlier hiding of that
 * cursor.
 */
package com.dordezo.user;

import android.view.View;

/**
 * 手机号输入框点击监听器
 */
final class PhoneClickListener implements View.OnClickListener {

	final UserFastLogin activity;

	PhoneClickListener(UserFastLogin activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.telEt.setCursorVisible(true);
	}
}
