/*
 * Keeps the remaining-character counter in step with the description field, counting down from 40:
 * e.g. 12 typed characters show 28.
 */
package com.dordezo.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class UserDescTextWatcher implements TextWatcher {

	final UserDescActivity activity;

	UserDescTextWatcher(final UserDescActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(final Editable s) {}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		if (TextUtils.isEmpty(s)) {
			// Empty text restores the hint and the full count of 40.
			this.activity.descEt.setHint("请输入个人描述");
			this.activity.countText.setText("40");
		} else {
			// Nothing here caps the length, so 45 characters would show -5.
			this.activity.countText.setText(String.valueOf(40 - s.length()));
		}
	}
}
