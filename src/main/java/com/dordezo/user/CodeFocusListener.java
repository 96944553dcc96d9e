/*
 * On any focus change of the code field, whether it gains or loses focus, shows its cursor and
 * swaps the clear icons so only the code field's icon is visible.
 */
package com.dordezo.user;

import android.view.View;

/**
 * 验证码输入框焦点监听器
 */
final class CodeFocusListener implements View.OnFocusChangeListener {

	final UserFastLogin activity;

	CodeFocusListener(UserFastLogin activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		activity.codeEt.setCursorVisible(true);
		activity.telClearIv.setVisibility(View.INVISIBLE);
		activity.codeClearIv.setVisibility(View.VISIBLE);
	}

}
