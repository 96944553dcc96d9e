package com.dordezo.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Resets the branch field hint only when its text becomes empty. Non-empty input is ignored.
 */
final class VerificationBankNameWatcher implements TextWatcher {

	final VerificationBankActivity activity;

	VerificationBankNameWatcher(final VerificationBankActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(final Editable arg0) {}

	@Override
	public final void beforeTextChanged(final CharSequence arg0, final int arg1, final int arg2, final int arg3) {}

	@Override
	public final void onTextChanged(final CharSequence s, final int arg1, final int arg2, final int arg3) {
		if (TextUtils.isEmpty(s)) {
			this.activity.branchBankEt.setHint("请输入分行名称");
		}
	}
}
