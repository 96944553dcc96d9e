/*
 * A click on the password field makes its cursor visible.
 */
package com.dordezo.user;

import android.view.View;

final class Step3FocusPasswordListener implements View.OnClickListener
{
	final UserRegisterStep3 step;

	Step3FocusPasswordListener(UserRegisterStep3 step)
	{
		this.step = step;
	}

	@Override
	public void onClick(View view)
	{
		this.step.pwdEdit.setCursorVisible(true);
	}
}
