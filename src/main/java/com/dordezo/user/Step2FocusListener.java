/*
 * A click on the code field makes its cursor visible.
 */
package com.dordezo.user;

import android.view.View;

/** 显示光标 */
final class Step2FocusListener implements View.OnClickListener
{
	final UserRegisterStep2 step;
	
	Step2FocusListener(UserRegisterStep2 step)
	{
		this.step = step;
	}
	
	@Override
	public void onClick(View view)
	{
		this.step.codeEdit.setCursorVisible(true);
	}
}
