/*
 * Cancel button of the exit dialog. Its click runs no code.
 */
package com.dordezo.user;

import android.view.View;

final class Step3CancelExitListener implements View.OnClickListener
{
	final Step3BackClickListener handler;
	
	Step3CancelExitListener(Step3BackClickListener handler)
	{
		this.handler = handler;
	}
	
	@Override
	public void onClick(View view)
	{
	}
}
