/*
 * Empties the verification code field on click.
 */
package com.dordezo.user;

import android.view.View;

final class Step2ClearListener implements View.OnClickListener
{
	final UserRegisterStep2 step;
	
	Step2ClearListener(UserRegisterStep2 step)
	{
		this.step = step;
	}
	
	@Override
	public void onClick(View view)
	{
		this.step.codeEdit.setText("");
	}
}
