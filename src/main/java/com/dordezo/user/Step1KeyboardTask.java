/*
 * Timer task that shows or hides the soft keyboard for one field. The mode "open" forces it to
 * show, and any other string hides it through the field's window token.
 */
package com.dordezo.user;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * 显示或隐藏输入法键盘
 */
final class Step1KeyboardTask extends TimerTask
{
	final UserRegisterStep1 step;
	
	private final EditText input;
	private final String mode;
	
	Step1KeyboardTask(UserRegisterStep1 step, EditText input, String mode)
	{
		this.step = step;
		this.input = input;
		this.mode = mode;
	}
	
	@Override
	public void run()
	{
		InputMethodManager keyboard = (InputMethodManager) input.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The mode is compared with equals, so a null mode throws here.
		if (mode.equals("open"))
			keyboard.showSoftInput(input, InputMethodManager.SHOW_FORCED);
		else
			keyboard.hideSoftInputFromWindow(input.getWindowToken(), 0);
	}
}
