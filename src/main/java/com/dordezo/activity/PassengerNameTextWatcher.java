/*
 * Restores the name field's hint whenever its text becomes empty. Only onTextChanged does
 * anything; the other two TextWatcher callbacks are empty.
 */
package com.dordezo.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class PassengerNameTextWatcher implements TextWatcher {

	final SearchPassengerActivity activity;

	PassengerNameTextWatcher(SearchPassengerActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		// TextUtils.isEmpty is true for null or zero-length text, for example after the last
		// character is deleted.
		if(TextUtils.isEmpty(text)) {
			this.activity.nameEt.setHint("请输入客户姓名");
		}
	}
}
