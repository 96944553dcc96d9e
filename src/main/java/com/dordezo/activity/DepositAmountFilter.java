/*
 * Input filter installed by DepositAmountWatcher. Its filter returns null, which keeps every edit
 * unchanged, so it accepts all input.
 */
package com.dordezo.activity;

import android.text.InputFilter;
import android.text.Spanned;

final class DepositAmountFilter implements InputFilter {
	final DepositAmountWatcher watcher;

	DepositAmountFilter(DepositAmountWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		return null;
	}
}
