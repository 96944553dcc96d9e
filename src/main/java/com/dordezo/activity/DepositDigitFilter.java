/*
 * Blocks every edit. A deletion returns the removed text, which puts it back, and any insertion is
 * replaced by an empty string.
 */
package com.dordezo.activity;

import android.text.InputFilter;
import android.text.Spanned;

final class DepositDigitFilter implements InputFilter {

	final MyAccountDeposit activity;

	DepositDigitFilter(MyAccountDeposit activity) {
		this.activity = activity;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		if (source.length() <= 0) {
			return dest.subSequence(dstart, dend);
		}
		return "";
	}
}
