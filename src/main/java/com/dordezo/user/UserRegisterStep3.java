/*
 * Registration screen for choosing a password. Input passes through Step3PasswordInputFilter and a
 * 16-character limit, Step3PasswordWatcher follows each edit, and the switch icon goes to
 * Step3TogglePasswordListener. The cursor starts hidden and any touch-down hides the keyboard.
 * This class sends no request itself.
 */
package com.dordezo.user;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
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
import com.dordezo.utils.MAlertDialog;
import com.dordezo.utils.StatusBarUtil;

import java.util.Timer;
import java.util.TimerTask;

public class UserRegisterStep3 extends BaseActivity {

	RelativeLayout			rootLayout;
	EditText				pwdEdit;
	private Button			registerBtn;
	private ImageView		backBtn;
	ImageView				clearBtn;
	ImageView				pwdJudgeIcon;
	ImageView				switchIcon;
	TextView				showPwdText;

	Intent					intent;
	MAlertDialog			alertDialog;
	/**
	 * Starts as true, and nothing in this class changes it.
	 */
	boolean					pwdVisible	= true;

	/**
	 * Created with the activity and attached last in initData, after the filters are set.
	 */
	TextWatcher				watcher	= new Step3PasswordWatcher(this);

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_user_register_step3);
		StatusBarUtil.setStatusBarMode(true, this);

		backBtn = (ImageView) findViewById(R.id.back_btn);
		clearBtn = (ImageView) findViewById(R.id.iv_step3_clear);
		pwdEdit = (EditText) findViewById(R.id.et_input_pwd);
		registerBtn = (Button) findViewById(R.id.bt_step3_register);
		rootLayout = (RelativeLayout) findViewById(R.id.rl_step3);
		pwdJudgeIcon = (ImageView) findViewById(R.id.iv_step3_pwd_judge);
		switchIcon = (ImageView) findViewById(R.id.iv_switch);
		showPwdText = (TextView) findViewById(R.id.tv_showPwd);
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
		TimerTask task = new Step3KeyboardTask(this, edit, type);
		t.schedule(task, 300);
	}

	@Override
	protected final void initListener() {
		intent = this.getIntent();
		alertDialog = new MAlertDialog(this);
		// The cursor starts hidden, and nothing in this class shows it again.
		pwdEdit.setCursorVisible(false);
	}

	@Override
	protected final void initData() {
		backBtn.setOnClickListener(new Step3BackClickListener(this));
		clearBtn.setOnClickListener(new Step3ClearPasswordListener(this));
		pwdEdit.setOnClickListener(new Step3FocusPasswordListener(this));
		registerBtn.setOnClickListener(new Step3SubmitClickListener(this));
		switchIcon.setOnClickListener(new Step3TogglePasswordListener(this));
		// Step3PasswordInputFilter runs first, then LengthFilter cuts anything past 16 characters,
		// so 18 typed or pasted characters become 16.
		pwdEdit.setFilters(new InputFilter[] { new Step3PasswordInputFilter(this), new InputFilter.LengthFilter(16) });
		pwdEdit.addTextChangedListener(watcher);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN hides the keyboard. The window's views then get the event, with
		// onTouchEvent as the fallback.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(pwdEdit.getWindowToken(), 0); // 强制隐藏键盘
		}
		return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
	}

}
