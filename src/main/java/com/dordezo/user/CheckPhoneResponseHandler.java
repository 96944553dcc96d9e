/*
 * Handles the reply to a phone check for UserForgetStep1. On start it shows a loading dialog that
 * cannot be cancelled and dismisses it on any reply. It then moves on to UserForgetStep2, offers
 * to log in, or shows the server's message.
 */
package com.dordezo.user;

import android.content.Intent;
import android.widget.Toast;

import com.dordezo.broker.reward.R;
import com.dordezo.view.LoadingDialog;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 校验手机号回调处理器
 */
final class CheckPhoneResponseHandler extends JsonHttpResponseHandler {
	final UserForgetStep1 step;

	CheckPhoneResponseHandler(UserForgetStep1 activity) {
		this.step = activity;
	}

	/**
	 * 开始执行前
	 */
	@Override
	public final void onStart() {
		super.onStart();
		// Stored on the activity so that onFailure and onSuccess dismiss this same dialog; both
		// rely on onStart having run first.
		step.dialog = LoadingDialog.create(step, "处理中...");
		step.dialog.show();
		step.dialog.setCancelable(false);
	}

	/**
	 * 失败回调
	 */
	@Override
	public final void onFailure(int errorNo, Header[] headers, Throwable error, JSONObject errorResponse) {
		step.dialog.dismiss();
		// Only an error number of 0 gets a toast; any other failure just closes the dialog.
		if (errorNo == 0) {
			Toast.makeText(step, "网络不给力啊", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		step.dialog.dismiss();
		// Code 0 passes the typed phone to UserForgetStep2 and finishes this screen, and code 1 is
		// a refusal. Any other code only closes the dialog.
		if (response.optInt("code") == 0) {
			Intent intent = new Intent();
			intent.putExtra("phone", step.telEt.getText().toString());
			intent.setClass(step, UserForgetStep2.class);
			step.startActivity(intent);
			step.finish();
			step.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		} else if (response.optInt("code") == 1) {
			if (response.optString("ecode").equals("user.exist")) {
				// The login button goes to LoginClickListener, which opens the login screen with
				// this phone. The cancel button's listener does nothing.
				step.alertDialog.build().setPositiveButton("登录", new LoginClickListener(this)).setNegativeButton("取消", new NoopClickListener(this)).setMessage("该手机号已经注册，\n请直接登录。").show();
			} else {
				Toast.makeText(step, response.optString("emsg"), Toast.LENGTH_LONG).show();
			}
		}
	}
}
