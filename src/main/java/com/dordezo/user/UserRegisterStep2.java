/*
 * Second registration screen. It shows the phone from the launching intent with its middle hidden,
 * and starts a 60-second countdown with the resend button made unclickable. requestCode asks again
 * for a code for that same phone. Step2CodeTextWatcher watches the typed code, the next button
 * goes to Step2VerifyCaptchaListener, and any touch-down hides the keyboard.
 */
package com.dordezo.user;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.StatusBarUtil;
import com.loopj.android.http.RequestParams;

public class UserRegisterStep2 extends BaseActivity {

	EditText				codeEdit;
	private RelativeLayout	rootLayout;
	/**
	 * Set in initListener, and requestCode reads the phone from it, so requestCode must run after
	 * initListener.
	 */
	Intent					intent;

	private ImageView		backBtn;
	private Button			nextBtn;
	private TextView		titleText;
	Button					resendBtn;
	private TextView		phoneHint;
	ImageView				clearBtn;

	TextWatcher				watcher	= new Step2CodeTextWatcher(this);

	/**
	 * 获取验证码请求
	 */
	static void requestCode(UserRegisterStep2 activity) {
		RequestParams params = new RequestParams();
		// The phone comes from the intent, not from a field, so a resend uses exactly the number
		// from the previous screen.
		params.put("phone", activity.intent.getStringExtra("phone"));
		HttpHelper.request(activity, "https://b.app.example/offer/user/getCode", params,
				"正在获取验证码...", new Step2SendCodeCallback(activity));
	}

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_user_register_step2);
		StatusBarUtil.setStatusBarMode(true, this);

		backBtn = (ImageView) findViewById(R.id.back_btn);
		clearBtn = (ImageView) findViewById(R.id.iv_step2_clear);
		codeEdit = (EditText) findViewById(R.id.et_inputCode);
		nextBtn = (Button) findViewById(R.id.bt_code_next);
		rootLayout = (RelativeLayout) findViewById(R.id.rl_step2);
		resendBtn = (Button) findViewById(R.id.bt_step2_code);
		phoneHint = (TextView) findViewById(R.id.tv_step2_tel);
		titleText = (TextView) findViewById(R.id.tv_title);
	}

	@Override
	protected final void initListener() {
		intent = this.getIntent();
		if (!TextUtils.isEmpty(intent.getStringExtra("phone")) && intent.getStringExtra("phone").length() > 0) {
			String middle = "****";
			// Keeps characters 0 to 2 and 7 to 10 of the phone, so 12345678901 becomes
			// 123****8901. This expects at least 11 characters.
			phoneHint.setText(intent.getStringExtra("phone").substring(0, 3) + middle + intent.getStringExtra("phone").substring(7, 11));
		}

		// 60 000 ms in 1 000 ms steps gives 60 ticks. The resend button is made unclickable right
		// after the countdown starts.
		CountDownTimer timer = new Step2CodeCountdownTimer(this, 1000 * 60, 1000);
		timer.start();
		resendBtn.setClickable(false);
	}

	@Override
	protected final void initData() {
		backBtn.setOnClickListener(new Step2BackListener(this));
		nextBtn.setOnClickListener(new Step2VerifyCaptchaListener(this));
		codeEdit.setOnClickListener(new Step2FocusListener(this));
		clearBtn.setOnClickListener(new Step2ClearListener(this));
		resendBtn.setOnClickListener(new Step2ResendClickListener(this));
		codeEdit.addTextChangedListener(watcher);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN hides the keyboard, before the touch is delivered. The window's views
		// get the event first, and onTouchEvent is the fallback.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(codeEdit.getWindowToken(), 0); // 强制隐藏键盘
		}
		return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
	}

}
