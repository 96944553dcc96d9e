/*
 * Each time the code field is cleared, e.g. by deleting its last digit, the hint is set again so
 * the empty box still prompts for the code. Non-empty text leaves the field unchanged, and no
 * length check happens here; the submit listener does that.
 */
package com.dordezo.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class VerificationBankCodeWatcher implements TextWatcher {

	final VerificationBankActivity activity;

	VerificationBankCodeWatcher(final VerificationBankActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(final Editable s) {}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		if (TextUtils.isEmpty(s)) {
			this.activity.codeEt.setHint("请输入验证码");
		}
	}
}
