/*
 * Hides the soft keyboard for the description field using descEt's window token. It runs on the
 * Timer's thread, scheduled 300 ms after the save tap.
 */
package com.dordezo.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class UserDescHideKeyboardTask extends TimerTask {

	final UserDescSaveClickListener panel;

	UserDescHideKeyboardTask(final UserDescSaveClickListener panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void run() {
		final InputMethodManager inputMethod = (InputMethodManager) this.panel.activity.descEt.getContext()
		        .getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethod
		        .hideSoftInputFromWindow(this.panel.activity.descEt.getWindowToken(), 0);
	}

}
