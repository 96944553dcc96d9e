/*
 * Cancel button of the "user exists" dialog. It keeps the handler that built it, and its click
 * runs no code.
 */
package com.dordezo.user;

import android.view.View;

final class Step1UserExistCancelListener implements View.OnClickListener
{
	final Step1CheckPhoneResponseHandler handler;

	Step1UserExistCancelListener(Step1CheckPhoneResponseHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onClick(View view)
	{
	}
}
