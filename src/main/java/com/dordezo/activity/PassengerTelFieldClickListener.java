/*
 * Tapping the phone field makes its cursor the only one shown: the name field's cursor is hidden
 * and the phone field's cursor is shown.
 */
package com.dordezo.activity;

import android.view.View;

final class PassengerTelFieldClickListener implements android.view.View.OnClickListener {

	final SearchPassengerActivity activity;

	PassengerTelFieldClickListener(SearchPassengerActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.nameEt.setCursorVisible(false);
		this.activity.telEt.setCursorVisible(true);
	}
}
