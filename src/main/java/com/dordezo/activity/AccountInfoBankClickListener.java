/*
 * Routes a click on the account screen's bank-card row. It blocks the click until the profile is
 * approved. Otherwise it opens the add-card screen when no card is set, or the card list.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.utils.DisplayUtils;
import com.dordezo.utils.OfflineDialog;

final class AccountInfoBankClickListener implements OnClickListener {

	final MyAccountInfoActivity activity;

	AccountInfoBankClickListener(MyAccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// loaded mirrors profileApproved from the account response, so it stays false until that
		// response has been handled.
		if (!activity.loaded) {
			OfflineDialog.show(activity, "个人信息未认证！", DisplayUtils.getDisplay(activity));
		} else {
			if (activity.bankText.getText().toString().equals("未设置")) {
				Intent intent = new Intent(activity, AddBankActivity.class);
				activity.startActivity(intent);
				activity.finish();
			} else {
				Intent intent = new Intent(activity, MyBankActivity.class);
				intent.putExtra("data", activity.cardList);
				activity.startActivity(intent);
			}
		}
	}
}
