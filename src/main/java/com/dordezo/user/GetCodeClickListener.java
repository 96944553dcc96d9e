/*
 * Forwards each click to UserFastLogin.requestCode with the owning screen; the listener holds no
 * state of its own.
 */
package com.dordezo.user;

import android.view.View;

/**
 * 获取验证码点击监听器
 */
final class GetCodeClickListener implements View.OnClickListener {

	final UserFastLogin activity;

	GetCodeClickListener(UserFastLogin activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		UserFastLogin.requestCode(activity);
	}
}
