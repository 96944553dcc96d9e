/*
 * Password change screen. The phone field is filled from stored preferences, and requestCode asks
 * for a verification code for that phone. changePwd sends the phone, the app's token, the new
 * password and the typed code together. The new password passes through PwdInputFilter and a
 * 16-character limit, and every touch-down anywhere hides the keyboard before the touch is
 * delivered.
 */
package com.dordezo.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.SharedPreferencesUtil;
import com.loopj.android.http.RequestParams;

import java.util.Timer;
import java.util.TimerTask;

public class UserModifyPwd extends BaseActivity {

	EditText			phoneEdit;
	EditText			codeEdit;
	EditText			newPwdEdit;

	Button				codeBtn;
	private ImageView	backBtn;
	private TextView	submitText;

	HzfApplication			app;
	SharedPreferencesUtil	prefsUtil;

	/**
	 * 获取验证码请求
	 */
	static void requestCode(UserModifyPwd activity) {
		// Reads the phone when called, so an edited field is what gets sent.
		RequestParams params = new RequestParams();
		params.put("phone", activity.phoneEdit.getText().toString());
		HttpHelper.request(activity, "https://b.app.example/offer/user/getCode", params,
				"正在获取验证码...", new ModifyPwdSendCodeCallback(activity));
	}

	/**
	 * 修改密码请求
	 */
	static void changePwd(UserModifyPwd activity) {
		// Depends on app, which initListener sets, so this must not run before initListener.
		RequestParams params = new RequestParams();
		params.put("phone", activity.phoneEdit.getText().toString());
		params.put("token", activity.app.getToken());
		params.put("pwdNew", activity.newPwdEdit.getText().toString());
		params.put("captcha", activity.codeEdit.getText().toString());
		HttpHelper.request(activity, "https://b.app.example/offer/user/changePwd", params, "处理中...",
				new PwdModifyCallback(activity));
	}

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_user_modify_pwd);

		backBtn = (ImageView) findViewById(R.id.iv_back);
		phoneEdit = (EditText) findViewById(R.id.et_inputTel);
		codeEdit = (EditText) findViewById(R.id.et_inputCode);
		codeBtn = (Button) findViewById(R.id.bt_code);
		newPwdEdit = (EditText) findViewById(R.id.et_inputPwd);
		submitText = (TextView) findViewById(R.id.tv_modify_ok);
	}

	/**
	 * 键盘开启延迟控制
	 * 
	 * @param edit 要操作的输入框
	 * @param type 为 open 时开启键盘，否则关闭
	 */
	public final void showKeyboard(EditText edit, String type) {
		// Each call makes a new Timer and runs the task once, 300 ms later, on that timer's
		// thread.
		Timer t = new Timer();
		TimerTask task = new ModifyPwdKeyboardTask(this, edit, type);
		t.schedule(task, 300);
	}

	/**
	 * Suppresses the lint NewApi check raised by View.setBackground below.
	 */
	@SuppressLint("NewApi")
	@Override
	protected final void initListener() {
		app = (HzfApplication) getApplication();
		prefsUtil = new SharedPreferencesUtil(this);
		// The phone comes from preferences, not from the intent, so the screen opens with the last
		// stored phone.
		phoneEdit.setText(prefsUtil.getString("userPhone"));
		codeBtn.setBackground(getResources().getDrawable(R.drawable.get_code_blue));
	}

	@Override
	protected final void initData() {
		backBtn.setOnClickListener(new BackClickListener(this));
		codeBtn.setOnClickListener(new ModifyPwdGetCodeClickListener(this));
		submitText.setOnClickListener(new ModifyPwdClickListener(this));
		// Filters run in array order: PwdInputFilter first, then LengthFilter keeps at most 16
		// characters, so pasting 20 keeps 16.
		newPwdEdit.setFilters(new InputFilter[] { new PwdInputFilter(this), new InputFilter.LengthFilter(16) });
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN hides the keyboard; moves and releases pass straight through.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(newPwdEdit.getWindowToken(), 0); // 强制隐藏键盘
		}
		// The window's views get the event first, and onTouchEvent runs only when none of them
		// consumes it.
		return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
	}

}
