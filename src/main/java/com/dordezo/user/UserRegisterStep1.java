/*
 * First registration screen. It takes a phone number, filled in from the launching intent when one
 * is given, and checkPhone sends it for Step1CheckPhoneResponseHandler to handle. initData
 * schedules the keyboard to open on the phone field after 300 ms, and any touch-down hides it
 * again.
 */
package com.dordezo.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.MAlertDialog;
import com.dordezo.utils.StatusBarUtil;
import com.loopj.android.http.RequestParams;

import java.util.Timer;
import java.util.TimerTask;

public class UserRegisterStep1 extends BaseActivity {

	EditText				phoneEdit;
	MAlertDialog			alertDialog;
	Dialog					dialog;
	RelativeLayout			rootLayout;

	private Intent			intent;

	private ImageView		backBtn;
	private Button			nextBtn;
	ImageView				clearBtn;

	/**
	 * Created with the activity before any view exists, and attached to phoneEdit only in
	 * initData.
	 */
	TextWatcher				watcher	= new RegisterPhoneWatcher(this);

	/**
	 * 校验手机号是否可注册
	 */
	static void checkPhone(UserRegisterStep1 activity) {
		// Reads the phone when called and sends the fixed type value "reg" with it.
		RequestParams params = new RequestParams();
		params.put("phone", activity.phoneEdit.getText().toString());
		params.put("type", "reg");
		// Uses HttpHelper.request, which takes no context or progress message, unlike the dialog
		// requests in the other screens.
		HttpHelper.request("https://b.app.example/offer/user/checkPhone", params,
				new Step1CheckPhoneResponseHandler(activity));
	}

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_user_register_step1);
		StatusBarUtil.setStatusBarMode(true, this);

		backBtn = (ImageView) findViewById(R.id.back_btn);
		clearBtn = (ImageView) findViewById(R.id.iv_step1_clear);
		phoneEdit = (EditText) findViewById(R.id.et_inputTel);
		nextBtn = (Button) findViewById(R.id.bt_step1_next);
		rootLayout = (RelativeLayout) findViewById(R.id.rl_step1);
	}

	/**
	 * 键盘开启延迟控制
	 * 
	 * @param edit 要操作的输入框
	 * @param type 为 open 时开启键盘，否则关闭
	 */
	public final void showKeyboard(EditText edit, String type) {
		// Each call makes a new Timer whose task runs once, after 300 ms, on the timer's thread.
		Timer t = new Timer();
		TimerTask task = new Step1KeyboardTask(this, edit, type);
		t.schedule(task, 300);
	}

	@Override
	protected final void initListener() {
		alertDialog = new MAlertDialog(this);
		intent = getIntent();
		// The phone field is filled only when the intent carries a non-empty phone extra.
		if (!TextUtils.isEmpty(intent.getStringExtra("phone"))) {
			phoneEdit.setText(intent.getStringExtra("phone"));
		}
	}

	@Override
	protected final void initData() {
		backBtn.setOnClickListener(new Step1ToLoginListener(this));
		nextBtn.setOnClickListener(new Step1NextClickListener(this));
		clearBtn.setOnClickListener(new Step1ClearPhoneListener(this));
		showKeyboard(phoneEdit, "open");
		// The watcher is added after the keyboard is scheduled and after any text set so far, so
		// earlier text does not trigger it.
		phoneEdit.addTextChangedListener(watcher);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN hides the keyboard, and it does so before the touch reaches any view.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0); // 强制隐藏键盘
		}
		// The window's views handle the event first, and onTouchEvent runs only when none of them
		// consumes it.
		return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
	}

}
