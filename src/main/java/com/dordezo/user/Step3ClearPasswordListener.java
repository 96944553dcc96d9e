/*
 * Empties the password field on click.
 */
package com.dordezo.user;

import android.view.View;

final class Step3ClearPasswordListener implements View.OnClickListener
{
	final UserRegisterStep3 step;

	Step3ClearPasswordListener(UserRegisterStep3 step)
	{
		this.step = step;
	}

	@Override
	public void onClick(View view)
	{
		this.step.pwdEdit.setText("");
	}
}
