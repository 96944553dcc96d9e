/*
 * Opens or closes the soft keyboard for one field when the timer fires, so that a caller can delay
 * the change.
 */
package com.dordezo.user;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * 输入法定时器任务
 */
final class ShowKeyboardTask extends TimerTask {

	final UserForgetStep1 activity;
	private final EditText editText;
	private final String content;

	ShowKeyboardTask(UserForgetStep1 activity, EditText edit, String type) {
		this.activity = activity;
		editText = edit;
		content = type;
	}

	@Override
	public final void run() {
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Only the exact string "open" shows the keyboard, and any other value hides it. The
		// activity field is never read here.
		if (content.equals("open")) {
			imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
		} else {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}
}
