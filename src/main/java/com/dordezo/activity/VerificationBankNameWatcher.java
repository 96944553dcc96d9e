/*
 * Restores the branch bank name hint each time that field becomes empty, so a cleared field still
 * prompts for the branch. Typed text is not validated here; the submit listener checks that it is
 * not empty.
 */
package com.dordezo.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class VerificationBankNameWatcher implements TextWatcher {

	final VerificationBankActivity activity;

	VerificationBankNameWatcher(final VerificationBankActivity activity) {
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
			this.activity.branchBankEt.setHint("请输入分行名称");
		}
	}
}
