/*
 * Fills the account screen from the account-info response. It stores the parsed cards and shows
 * any tip in a dialog. It then sets the approval flag, balance, withdraw-button state and card
 * count that the screen's click listeners read later.
 */
package com.dordezo.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import com.dordezo.broker.reward.R;
import com.dordezo.model.BankCard;
import com.dordezo.utils.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class AccountInfoResponseCallback implements JsonCallback {

	final MyAccountInfoActivity activity;

	AccountInfoResponseCallback(MyAccountInfoActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onSuccess(JSONObject response) {
		activity.cardList = BankCard.parseCards(response);
		if (!TextUtils.isEmpty(response.optString("tip"))) {
			activity.alertDialog
					.build()
					.setMessage(response.optString("tip").replace(".", ""))
					.show();
		}

		try {
			// getJSONObject throws when accountInfo is absent. The catch then leaves loaded, the
			// balance, the button and the card text as they were, though cardList has already been
			// replaced.
			JSONObject accountInfo = response.getJSONObject("accountInfo");
			activity.loaded = accountInfo.optBoolean("profileApproved");

			activity.amountText.setText("¥" + accountInfo.optString("amount"));
			if (accountInfo.optBoolean("canDraw")) {
				activity.amountDepositText.setBackground(activity.getResources().getDrawable(R.drawable.base_selector));
				activity.amountDepositText.setClickable(true);
			} else {
				activity.amountDepositText.setClickable(false);
				activity.amountDepositText.setBackground(activity.getResources().getDrawable(R.drawable.deposit_btn_bg));
			}

			// Zero cards shows "未设置", the exact string that the bank and deposit listeners compare
			// against. Two cards shows "2张".
			if (accountInfo.optInt("cardNum") == 0) {
				activity.bankText.setText("未设置");
			} else {
				activity.bankText.setText(accountInfo.optInt("cardNum") + "张");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
