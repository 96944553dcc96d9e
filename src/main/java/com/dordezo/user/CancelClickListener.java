/*
 * Closes the passenger edit screen on click, reporting RESULT_CANCELED so the screen that started
 * it sees that no result was given.
 */
package com.dordezo.user;

import android.app.Activity;
import android.view.View;

/**
 * 取消按钮点击监听器
 */
final class CancelClickListener implements View.OnClickListener {

	final ModifyPassengerInfo activity;

	CancelClickListener(ModifyPassengerInfo activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
