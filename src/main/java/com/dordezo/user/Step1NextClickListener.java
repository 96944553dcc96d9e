/*
 * Checks the phone field before asking the server about it.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.ToastUtils;

final class Step1NextClickListener implements View.OnClickListener
{
	final UserRegisterStep1 step;
	
	Step1NextClickListener(UserRegisterStep1 step)
	{
		this.step = step;
	}
	
	@Override
	public void onClick(View view)
	{
		// An empty field shakes the root layout, fewer than 11 characters gives a toast, and
		// anything else starts the check. A 5-character entry such as "12345" gets the toast.
		if (TextUtils.isEmpty(step.phoneEdit.getText().toString()))
		{
			step.rootLayout.startAnimation(CommonUtils.createShakeAnimation(2, 310));
		}
		else if (step.phoneEdit.getText().toString().length() < 11)
		{
			ToastUtils.show(step, "手机号不正确");
		}
		else
		{
			// check if the phone exists.
			UserRegisterStep1.checkPhone(step);
		}
	}
}
