/*
 * Handles the server's answer to the phone check on the first registration step. A loading dialog
 * that cannot be cancelled is shown on start and is closed on success or failure. Response code 0
 * moves on to step two with the typed phone. Code 1 with ecode "user.exist" offers a dialog that
 * leads to login. Any other code 1 shows the server's emsg.
 */
package com.dordezo.user;

import android.content.Intent;
import android.widget.Toast;

import com.dordezo.broker.reward.R;
import com.dordezo.view.LoadingDialog;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class Step1CheckPhoneResponseHandler extends JsonHttpResponseHandler
{
	final UserRegisterStep1 step;
	
	Step1CheckPhoneResponseHandler(UserRegisterStep1 step)
	{
		this.step = step;
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		step.dialog = LoadingDialog.create(step, "处理中...");
		step.dialog.show();
		step.dialog.setCancelable(false);
	}
	
	@Override
	public void onFailure(int code, Header[] headers, Throwable error, JSONObject errorResponse)
	{
		step.dialog.dismiss();
		// A status of 0 means no HTTP status came back and gets a network toast. Failures with any
		// other status only close the loading dialog.
		if (code == 0)
		{
			Toast.makeText(step, "网络不给力啊", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onSuccess(int code, Header[] headers, JSONObject response)
	{
		super.onSuccess(code, headers, response);
		step.dialog.dismiss();
		// Response codes other than 0 and 1 only close the loading dialog.
		if (response.optInt("code") == 0)
		{
			Intent intent = new Intent();
			intent.putExtra("phone", step.phoneEdit.getText().toString());
			intent.setClass(step, UserRegisterStep2.class);
			step.startActivity(intent);
			step.finish();
			step.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
		}
		else if (response.optInt("code") == 1)
		{
			if (response.optString("ecode").equals("user.exist"))
			{
				step.alertDialog.build()
						.setPositiveButton("登录", new Step1UserExistLoginListener(this))
						.setNegativeButton("取消", new Step1UserExistCancelListener(this))
						.setMessage("该手机号已经注册，\n请直接登录。")
						.show();
			}
			else
			{
				Toast.makeText(step, response.optString("emsg"), Toast.LENGTH_LONG).show();
			}
		}
	}
}
