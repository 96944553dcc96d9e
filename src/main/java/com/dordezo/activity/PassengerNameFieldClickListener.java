/*
 * Tapping the name field makes its cursor the only one shown: the phone field's cursor is hidden
 * and the name field's cursor is shown.
 */
package com.dordezo.activity;

import android.view.View;

final class PassengerNameFieldClickListener implements android.view.View.OnClickListener {

	final SearchPassengerActivity activity;

	PassengerNameFieldClickListener(SearchPassengerActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.telEt.setCursorVisible(false);
		this.activity.nameEt.setCursorVisible(true);
	}
}
