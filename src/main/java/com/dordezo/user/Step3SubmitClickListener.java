/*
 * Checks the password in a fixed order before it sends the registration request.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.DisplayUtils;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.OfflineDialog;
import com.dordezo.utils.RegexValidator;
import com.loopj.android.http.RequestParams;

/** 提交密码验证，调用注册接口 */
final class Step3SubmitClickListener implements View.OnClickListener
{
	final UserRegisterStep3 step;
	
	Step3SubmitClickListener(UserRegisterStep3 step)
	{
		this.step = step;
	}
	
	@Override
	public void onClick(View view)
	{
		// Only the empty case shakes the layout. Empty and short passwords get the same dialog.
		if (TextUtils.isEmpty(this.step.pwdEdit.getText().toString()))
		{
			this.step.rootLayout.startAnimation(CommonUtils.createShakeAnimation(2, 310));
			OfflineDialog.show(this.step, "请填写6-16位密码", DisplayUtils.getDisplay(this.step));
		}
		else if (this.step.pwdEdit.getText().toString().length() < 6)
		{
			OfflineDialog.show(this.step, "请填写6-16位密码", DisplayUtils.getDisplay(this.step));
		}
		else if (RegexValidator.isSequentialDigits(this.step.pwdEdit.getText().toString()))
		{
			OfflineDialog.show(this.step, "您输入的密码过于简单，\n请重新输入。", DisplayUtils.getDisplay(this.step));
			this.step.pwdEdit.setText("");
			this.step.pwdEdit.requestFocus();
			this.step.pwdEdit.setCursorVisible(true);
			this.step.showKeyboard(this.step.pwdEdit, "open");
		}
		else if (RegexValidator.removeDuplicateChars(1, this.step.pwdEdit.getText().toString())
				.equals(this.step.pwdEdit.getText().toString().substring(0, 1)))
		{
			OfflineDialog.show(this.step, "您输入的密码过于简单，\n请重新输入。", DisplayUtils.getDisplay(this.step));
			this.step.pwdEdit.setText("");
			this.step.pwdEdit.requestFocus();
			this.step.pwdEdit.setCursorVisible(true);
			this.step.showKeyboard(this.step.pwdEdit, "open");
		}
		else
		{
			// The captcha sent is the "mCode" that step two passed in the intent, sent together
			// with the phone and the typed password.
			RequestParams params = new RequestParams();
			params.put("phone", this.step.intent.getStringExtra("phone"));
			params.put("pwd", this.step.pwdEdit.getText().toString());
			params.put("captcha", this.step.intent.getStringExtra("mCode"));
			HttpHelper.request(this.step, "https://b.service.example/offer/user/reg", params, "处理中...",
					new Step3RegisterCallback(this));
		}
	}
}
