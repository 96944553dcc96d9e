/*
 * Opens the add-card screen from the bank list on click; the list activity stays open underneath.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class BankAddListener implements OnClickListener {

	final MyBankActivity activity;

	BankAddListener(MyBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, AddBankActivity.class);
		activity.startActivity(intent);
	}
}
