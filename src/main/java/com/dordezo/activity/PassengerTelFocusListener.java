/*
 * Shows the phone field's cursor on every focus change, whether the field gains or loses focus,
 * because hasFocus is not checked.
 */
package com.dordezo.activity;

import android.view.View;

final class PassengerTelFocusListener implements android.view.View.OnFocusChangeListener {

	final SearchPassengerActivity activity;

	PassengerTelFocusListener(SearchPassengerActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		this.activity.telEt.setCursorVisible(true);
	}
}
