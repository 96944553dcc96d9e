/*
 * On any focus change of the phone field, whether it gains or loses focus, shows its cursor and
 * swaps the clear icons so only the phone field's icon is visible.
 */
package com.dordezo.user;

import android.view.View;

/**
 * 手机号输入框焦点监听器
 */
final class PhoneFocusListener implements View.OnFocusChangeListener {

	final UserFastLogin activity;

	PhoneFocusListener(UserFastLogin activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		activity.telEt.setCursorVisible(true);
		activity.telClearIv.setVisibility(View.VISIBLE);
		activity.codeClearIv.setVisibility(View.INVISIBLE);
	}

}
