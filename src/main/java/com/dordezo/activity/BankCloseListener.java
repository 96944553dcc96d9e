/*
 * Finishes the bank list activity when its close view is clicked.
 */
package com.dordezo.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class BankCloseListener implements OnClickListener {

	final MyBankActivity activity;

	BankCloseListener(MyBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
