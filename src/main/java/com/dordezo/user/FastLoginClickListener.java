/*
 * Checks the phone and code fields of the quick login screen before starting the login request. It
 * stops at the first failed check, shaking the field or showing a message dialog.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.DisplayUtils;
import com.dordezo.utils.OfflineDialog;

/**
 * 登录按钮点击监听器
 */
final class FastLoginClickListener implements View.OnClickListener {

	final UserFastLogin activity;

	FastLoginClickListener(UserFastLogin activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Both cursors and both clear icons are hidden on every click, whether or not the checks
		// pass.
		activity.telEt.setCursorVisible(false);
		activity.codeEt.setCursorVisible(false);
		activity.telClearIv.setVisibility(View.INVISIBLE);
		activity.codeClearIv.setVisibility(View.INVISIBLE);
		if (TextUtils.isEmpty(activity.telEt.getText().toString())) {
			activity.telLayout.startAnimation(CommonUtils.createShakeAnimation(2, 310));
			OfflineDialog.show(activity, "请输入手机号", DisplayUtils.getDisplay(activity));
		} else if (TextUtils.isEmpty(activity.codeEt.getText().toString())) {
			activity.codeLayout.startAnimation(CommonUtils.createShakeAnimation(2, 310));
			OfflineDialog.show(activity, "请输入验证码", DisplayUtils.getDisplay(activity));
		} else if (activity.telEt.getText().toString().length() < 11) {
			OfflineDialog.show(activity, "请输入正确的手机号", DisplayUtils.getDisplay(activity));
		} else if (activity.codeEt.getText().toString().length() != 4) {
			OfflineDialog.show(activity, "验证码格式不正确", DisplayUtils.getDisplay(activity));
		} else {
			UserFastLogin.requestQuickLogin(activity);
		}

	}
}
