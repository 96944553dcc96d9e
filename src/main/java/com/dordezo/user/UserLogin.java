/*
 * Password login screen. initView finds the phone and password fields and attaches touch and text
 * listeners, and initData attaches click and focus listeners to views found in initView, so
 * initView must run first. login sends the typed phone and password, and LoginSuccessCallback
 * handles the reply. A phone in the launching intent is filled in with the password cleared, and
 * back must be pressed twice within two seconds to close the screen.
 */
package com.dordezo.user;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dordezo.activity.LaunchActivity;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.MAlertDialog;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.utils.StatusBarUtil;
import com.loopj.android.http.RequestParams;

public class UserLogin extends BaseActivity {

	EditText			phoneEdit;
	EditText			pwdEdit;

	private Button		submitBtn;
	private Button		registerBtn;
	private TextView	forgetPwdText;
	private TextView	fastLoginText;

	private MAlertDialog		alertDialog;
	/**
	 * Time of the last back press in milliseconds. It starts at 0, so the first press always shows
	 * the warning.
	 */
	private long				lastBackTime;
	Drawable					clearDrawable;
	Drawable					clearDrawablePressed;

	SharedPreferencesUtil	prefsUtil;
	HzfApplication			app;
	LaunchActivity			launchActivity;

	/**
	 * Built with this activity when the object is created, before any view exists; initView
	 * attaches them to the fields.
	 */
	private TextWatcher	phoneWatcher	= new LoginPhoneTextWatcher(this);
	private TextWatcher	pwdWatcher		= new PasswordTextWatcher(this);

	private View.OnTouchListener	phoneTouchListener	= new PhoneClearTouchListener(this);
	private View.OnTouchListener	pwdTouchListener	= new PasswordClearTouchListener(this);

	/**
	 * 提交登录请求
	 */
	static void login(UserLogin activity) {
		// Reads both fields when called, so whatever they hold at submit time is what gets sent.
		RequestParams params = new RequestParams();
		params.put("phone", activity.phoneEdit.getText().toString());
		params.put("pwd", activity.pwdEdit.getText().toString());
		HttpHelper.request(activity, "https://b.app.example/offer/user/login", params, "正在登录",
				new LoginSuccessCallback(activity));
	}

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_user_login);
		StatusBarUtil.setStatusBarMode(true, this);

		submitBtn = (Button) findViewById(R.id.btn_submit);
		registerBtn = (Button) findViewById(R.id.btn_register);
		phoneEdit = (EditText) findViewById(R.id.et_user_name);
		pwdEdit = (EditText) findViewById(R.id.et_user_pwd);

		app = (HzfApplication) getApplication();

		alertDialog = new MAlertDialog(this);
		alertDialog.build().setMessage("");

		clearDrawable = getResources().getDrawable(R.drawable.search_clear_pressed);
		clearDrawablePressed = getResources().getDrawable(R.drawable.search_clear_pressed);

		phoneEdit.setOnTouchListener(phoneTouchListener);
		phoneEdit.addTextChangedListener(phoneWatcher);
		pwdEdit.setOnTouchListener(pwdTouchListener);
		pwdEdit.addTextChangedListener(pwdWatcher);

		forgetPwdText = (TextView) findViewById(R.id.tv_forget);
		fastLoginText = (TextView) findViewById(R.id.tv_fast_login);
	}

	@Override
	protected final void initListener() {
		launchActivity = new LaunchActivity();
		prefsUtil = new SharedPreferencesUtil(this);
		// A non-empty phone extra fills the phone field and clears the password. With no extra, or
		// an empty one, both fields keep their contents.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
			phoneEdit.setText(getIntent().getStringExtra("phone"));
			pwdEdit.setText("");
		}
	}

	@Override
	protected final void initData() {
		forgetPwdText.setOnClickListener(new ForgetPasswordClickListener(this));
		fastLoginText.setOnClickListener(new FastLoginLinkClickListener(this));
		submitBtn.setOnClickListener(new LoginSubmitClickListener(this));
		registerBtn.setOnClickListener(new RegisterClickListener(this));
		phoneEdit.setOnFocusChangeListener(new LoginPhoneFocusListener(this));
		pwdEdit.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 拦截返回按钮
			// Example: a press at time t shows the toast and records t. A press at t+1500 finishes
			// the screen, while one at t+2500 shows the toast again and records the new time.
			if (System.currentTimeMillis() - lastBackTime > 2000) { // 两秒内按两次推出程序
				lastBackTime = System.currentTimeMillis();
				Toast.makeText(this, "再按一次退出Acme", Toast.LENGTH_LONG).show();
			} else {
				this.finish();
			}
			// Back is always consumed here; other keys go to the default handling.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
