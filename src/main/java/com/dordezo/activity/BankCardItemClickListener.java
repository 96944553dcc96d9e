/*
 * Handles picking a card in the withdraw screen's card-choice dialog. It copies the row's card id,
 * bank name and number into the activity, shows them, and closes the dialog.
 */
package com.dordezo.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.dordezo.broker.reward.R;

final class BankCardItemClickListener implements OnItemClickListener {

	private final Dialog dialog;

	final MyAccountDeposit activity;

	BankCardItemClickListener(MyAccountDeposit activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Values are read from the row's text views, not from the adapter, so they are whatever
		// text the row currently displays.
		TextView cardIdView = (TextView) view.findViewById(R.id.tv_cardId);
		TextView bankNameView = (TextView) view.findViewById(R.id.tv_bankName);
		TextView bankNumView = (TextView) view.findViewById(R.id.tv_bankNum);
		activity.bankName = bankNameView.getText().toString();
		activity.bankNumber = bankNumView.getText().toString();
		activity.cardId = cardIdView.getText().toString();
		activity.bankText.setText(bankNameView.getText().toString()
				+ "\n" + bankNumView.getText().toString());
		dialog.dismiss();
	}
}
