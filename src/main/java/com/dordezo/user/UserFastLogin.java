/*
 * Logs a user in with a phone number and an SMS code. initView binds the views. initListener fills
 * the phone from the "phone" extra and makes the get-code button clickable only when a phone came
 * in. initData attaches the click, focus and clear handlers and two text watchers, each built with
 * this activity so it can reach the package-visible fields. requestCode posts the phone to
 * getCode, and requestQuickLogin posts the phone and code, with the replies going to their own
 * callback classes.
 */
package com.dordezo.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dordezo.activity.LaunchActivity;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.utils.StatusBarUtil;
import com.loopj.android.http.RequestParams;

/**
 * 快速登录页
 */
@SuppressLint("NewApi")
public class UserFastLogin extends BaseActivity {

	private ImageView backBtn;
	RelativeLayout telLayout,codeLayout;
	EditText telEt,codeEt;
	private Button loginBtn;
	Button getCodeBtn;

	/**
	 * Starts false and is package-visible, so the listeners and callbacks here can read and set
	 * it.
	 */
	boolean codeCountdownRunning = false;

	ImageView telClearIv;
	ImageView codeClearIv;

	HzfApplication app;
	SharedPreferencesUtil prefs;
	LaunchActivity launchActivity;
	@SuppressLint("NewApi")
	TextWatcher telWatcher = new UserFastLoginPhoneWatcher(this);
	TextWatcher codeWatcher = new UserFastLoginCodeWatcher(this);

	/**
	 * 用手机号和验证码登录
	 */
	static void requestQuickLogin(UserFastLogin login) {
		RequestParams params = new RequestParams();
		// Sends the field text exactly as typed, with no check here.
		params.put("phone", login.telEt.getText().toString());
		params.put("captcha", login.codeEt.getText().toString());
		HttpHelper.request(login, "https://api.rental.example/offer/user/quickLogin", params, "正在登录",
				new UserFastLoginSuccessCallback(login));
	}

	/**
	 * 获取手机验证码
	 */
	static void requestCode(UserFastLogin login) {
		RequestParams params = new RequestParams();
		params.put("phone", login.telEt.getText().toString());
		HttpHelper.request(login, "https://api.rental.example/offer/user/getCode", params,
				"正在获取验证码...", new UserFastLoginSendCodeCallback(login));
	}

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_fast_login);
		StatusBarUtil.setStatusBarMode(true, this);
		backBtn = (ImageView)findViewById(R.id.back_btn);
		telLayout = (RelativeLayout)findViewById(R.id.rl_fast_login_tel);
		codeLayout = (RelativeLayout)findViewById(R.id.rl_fast_login_code);
		telEt = (EditText)findViewById(R.id.et_fast_login_inputTel);
		telClearIv = (ImageView)findViewById(R.id.iv_tel_clear);
		codeEt = (EditText)findViewById(R.id.et_fast_login_inputCode);
		codeClearIv = (ImageView)findViewById(R.id.iv_code_clear);
		getCodeBtn = (Button)findViewById(R.id.bt_fast_login_code);
		loginBtn = (Button)findViewById(R.id.bt_fast_login);
	}

	@SuppressLint("NewApi")
	@Override
	protected final void initListener() {
		app = (HzfApplication)getApplication();
		prefs = new SharedPreferencesUtil(UserFastLogin.this);
		launchActivity = new LaunchActivity();

		// The phone field starts without a visible cursor.
		telEt.setCursorVisible(false);
		if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
			telEt.setText(getIntent().getStringExtra("phone"));
			// A phone passed in turns the get-code button blue and clickable at once; without one
			// it stays unclickable.
			getCodeBtn.setBackground(getResources().getDrawable(R.drawable.get_code_blue));
			getCodeBtn.setClickable(true);
		}else {
			getCodeBtn.setClickable(false);
		}
	}

	@Override
	protected final void initData() {
		backBtn.setOnClickListener(new UserFastLoginLoginClickListener(this));
		loginBtn.setOnClickListener(new FastLoginClickListener(this));
		getCodeBtn.setOnClickListener(new GetCodeClickListener(this));
		telEt.setOnClickListener(new PhoneClickListener(this));

		telEt.setOnFocusChangeListener(new PhoneFocusListener(this));
		codeEt.setOnClickListener(new CodeClickListener(this));
		codeEt.setOnFocusChangeListener(new CodeFocusListener(this));

		telClearIv.setOnClickListener(new UserFastLoginPhoneClearListener(this));
		codeClearIv.setOnClickListener(new UserFastLoginCodeClearListener(this));
		
		// Text set before the watchers are added here does not reach them.
		telEt.addTextChangedListener(telWatcher);
		codeEt.addTextChangedListener(codeWatcher);

	}
}
