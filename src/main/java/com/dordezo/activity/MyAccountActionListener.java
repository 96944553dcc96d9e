/*
 * Reloads the account bills on click by calling loadAccountBills on the account activity.
 */
package com.dordezo.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class MyAccountActionListener implements OnClickListener {

	final MyAccountActivity activity;

	MyAccountActionListener(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.loadAccountBills();
	}
}
