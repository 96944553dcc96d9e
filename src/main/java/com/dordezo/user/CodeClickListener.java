/*
 * Shows the text cursor in the code field when it is tapped, undoing any earlier hiding of that
 * cursor.
 */
package com.dordezo.user;

import android.view.View;

/**
 * 验证码输入框点击监听器
 */
final class CodeClickListener implements View.OnClickListener {

	final UserFastLogin activity;

	CodeClickListener(UserFastLogin activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.codeEt.setCursorVisible(true);
	}
}
