/*
 * Empties the phone field on click and asks the activity to open the keyboard for it.
 */
package com.dordezo.user;

import android.view.View;

/** 点击控件后手机号码删除框内容 */
final class Step1ClearPhoneListener implements View.OnClickListener
{
	final UserRegisterStep1 step;
	
	Step1ClearPhoneListener(UserRegisterStep1 step)
	{
		this.step = step;
	}
	
	@Override
	public void onClick(View view)
	{
		step.phoneEdit.setText("");
		step.showKeyboard(step.phoneEdit, "open");
	}
}
