/*
 * Keeps the phone field's clear icon in step with its content: the icon shows whenever there is
 * text and hides when the field becomes empty.
 */
package com.dordezo.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.broker.reward.R;

/**
 * 手机号输入框改变监听器
 */
final class PhoneTextWatcher implements TextWatcher {

	final UserForgetStep1 activity;

	PhoneTextWatcher(UserForgetStep1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on every edit, so deleting the last character hides the icon and sets the hint
		// again. The other two callbacks do nothing.
		if (TextUtils.isEmpty(s)) {
			activity.telEt.setHint("请输入手机号码");
			activity.telClearIv.setVisibility(View.INVISIBLE);
		} else {
			activity.telClearIv.setVisibility(View.VISIBLE);
			activity.telClearIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.search_clear_pressed));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void afterTextChanged(Editable s) {

	}
}
