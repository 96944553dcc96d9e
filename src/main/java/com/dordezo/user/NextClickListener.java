/*
 * Checks the typed phone before the phone check starts. An empty field shakes the whole screen,
 * fewer than 11 characters shows a toast, and anything else runs UserForgetStep1.checkPhone.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.ToastUtils;

/**
 * 下一步按钮被点击
 */
final class NextClickListener implements View.OnClickListener {

	final UserForgetStep1 activity;

	NextClickListener(UserForgetStep1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (TextUtils.isEmpty(activity.telEt.getText().toString())) {
			activity.rootLayout.startAnimation(CommonUtils.createShakeAnimation(2, 310));
		} else if (activity.telEt.getText().toString().length() < 11) {
			ToastUtils.show(activity,"手机号不正确");
		} else {
			UserForgetStep1.checkPhone(activity);
		}
	}
}
