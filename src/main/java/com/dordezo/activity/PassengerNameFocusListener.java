/*
 * Shows the name field's cursor on every focus change, whether the field gains or loses focus,
 * because hasFocus is not checked.
 */
package com.dordezo.activity;

import android.view.View;

final class PassengerNameFocusListener implements android.view.View.OnFocusChangeListener {

	final SearchPassengerActivity activity;

	PassengerNameFocusListener(SearchPassengerActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		this.activity.nameEt.setCursorVisible(true);
	}
}
