/*
 * Validates the withdraw amount before calling submitWithdraw.
 */
package com.dordezo.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.utils.DisplayUtils;
import com.dordezo.utils.OfflineDialog;

final class DepositWithdrawClickListener implements OnClickListener {

	final MyAccountDeposit activity;

	DepositWithdrawClickListener(MyAccountDeposit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// An empty amount shows a prompt and sends nothing.
		if (TextUtils.isEmpty(activity.amountInput.getText().toString())) {
			OfflineDialog.show(activity, "请输入提现金额", DisplayUtils.getDisplay(activity));
		} else if (Integer.parseInt(activity.amountText.getText().toString()) >= 100) {
			if (Integer.parseInt(activity.amountInput.getText().toString()) < 100) {
				OfflineDialog.show(activity, "建议转出100元以上金额", DisplayUtils.getDisplay(activity));
			} else {
				activity.submitWithdraw();
			}
		} else {
			activity.submitWithdraw();
		}
	}
}
