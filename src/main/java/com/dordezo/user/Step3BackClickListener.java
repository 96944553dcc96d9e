/*
 * The back button on step three asks for confirmation before it leaves registration.
 */
package com.dordezo.user;

import android.view.View;

final class Step3BackClickListener implements View.OnClickListener
{
	final UserRegisterStep3 step;
	
	Step3BackClickListener(UserRegisterStep3 step)
	{
		this.step = step;
	}
	
	@Override
	public void onClick(View view)
	{
		// "确定" goes to Step3ConfirmExitListener, and "取消" goes to Step3CancelExitListener.
		this.step.alertDialog.build()
				.setPositiveButton("确定", new Step3ConfirmExitListener(this))
					.setNegativeButton("取消", new Step3CancelExitListener(this))
				.setMessage("点击“返回”将退出注册，是否返回？")
				.show();
	}
}
