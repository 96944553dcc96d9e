/*
 * Resend handler for the second registration step, working on UserRegisterStep2's codeEdit and its
 * static requestCode, with no state of its own.
 */
package com.dordezo.user;

import android.view.View;

final class Step2ResendClickListener implements View.OnClickListener
{
	final UserRegisterStep2 step;
	
	Step2ResendClickListener(UserRegisterStep2 step)
	{
		this.step = step;
	}
	
	/**
	 * Besides hiding the cursor, this also calls requestCode.
	 */
	@Override
	public void onClick(View view)
	{
		this.step.codeEdit.setCursorVisible(false);
		UserRegisterStep2.requestCode(this.step);
	}
}
