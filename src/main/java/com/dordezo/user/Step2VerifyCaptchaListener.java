/*
 * Checks the typed verification code, then posts it with the phone to the captcha-check endpoint.
 * HttpHelper shows the loading text while the request runs, and Step2CaptchaVerifiedCallback
 * handles success.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.ToastUtils;
import com.loopj.android.http.RequestParams;

/** 验证验证码是否正确 */
final class Step2VerifyCaptchaListener implements View.OnClickListener
{
	final UserRegisterStep2 step;
	
	Step2VerifyCaptchaListener(UserRegisterStep2 step)
	{
		this.step = step;
	}
	
	@Override
	public void onClick(View view)
	{
		// An empty field shakes. Any length other than 4 gets a toast, so "123" and "12345" both
		// stop here.
		if (TextUtils.isEmpty(this.step.codeEdit.getText().toString()))
		{
			this.step.codeEdit.startAnimation(CommonUtils.createShakeAnimation(2, 310));
		}
		else if (this.step.codeEdit.getText().toString().length() != 4)
		{
			ToastUtils.show(this.step, "验证码格式不正确");
		}
		else
		{
			RequestParams params = new RequestParams();
			params.put("phone", this.step.intent.getStringExtra("phone"));
			params.put("captcha", this.step.codeEdit.getText().toString());
			HttpHelper.request(this.step, "https://b.service.example/offer/user/checkCaptcha", params, "处理中...",
					new Step2CaptchaVerifiedCallback(this));
		}
	}
}
