/*
 * Watches the withdraw amount field. It shows a hint when the field is empty and drops the last
 * typed character when the amount exceeds the displayed balance.
 */
package com.dordezo.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

final class DepositAmountWatcher implements TextWatcher {

	final MyAccountDeposit activity;

	DepositAmountWatcher(MyAccountDeposit activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable e) { }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) { }

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (TextUtils.isEmpty(s)) {
			activity.amountInput.setHint("建议转出100元以上金额");
		} else if (Integer.parseInt(s.toString()) > Integer
				.parseInt(activity.amountText.getText().toString())) {
			// With a balance of 250, typing 2, 5, 0, 0 gives 2500. That is cut back to 250 and the
			// cursor is moved to its end.
			String str = s.toString().substring(0, s.toString().length() - 1);
			activity.amountInput.setText(str);
			Editable etext = activity.amountInput.getText();
			Selection.setSelection(etext, etext.length());
		} else {
			InputFilter filter = new DepositAmountFilter(this);
			activity.amountInput.setFilters(new InputFilter[] { filter });
		}
	}
}
