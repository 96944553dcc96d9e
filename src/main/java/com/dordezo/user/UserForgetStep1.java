/*
 * Runs the first step of password recovery, where the user gives a phone number. The phone can be
 * prefilled from the "phone" extra, and initData wires the back, next and clear buttons and asks
 * for the keyboard to open after a short delay. checkPhone posts the number with type "find", and
 * CheckPhoneResponseHandler handles the reply. Any touch-down on the screen hides the keyboard
 * before the touch is passed on.
 */
package com.dordezo.user;

import android.app.Dialog;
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

/**
 * 忘记密码步骤一
 *
 */
public class UserForgetStep1 extends BaseActivity {

	private ImageView backBtn;
	EditText telEt;
	ImageView telClearIv;
	private Button nextBtn;

	MAlertDialog alertDialog;
	Dialog dialog;

	RelativeLayout rootLayout;


	private Intent intent;
	
	/**
	 * Built with the activity at construction and attached to telEt only at the end of initData.
	 */
	TextWatcher telWatcher = new PhoneTextWatcher(this);

	/**
	 * 校验手机号（找回密码）
	 */
	static void checkPhone(UserForgetStep1 step) {
		RequestParams params = new RequestParams();
		params.put("phone", step.telEt.getText().toString());
		params.put("type", "find");
		// This overload takes no context or progress text, unlike the other requests.
		HttpHelper.request("https://api.rental.example/offer/user/checkPhone", params, new CheckPhoneResponseHandler(step));
	}

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_user_forget_step1);
		StatusBarUtil.setStatusBarMode(true, this);
		backBtn = (ImageView)findViewById(R.id.back_btn);
		telClearIv = (ImageView)findViewById(R.id.iv_step1_clear);
		telEt = (EditText)findViewById(R.id.et_inputTel);
		nextBtn = (Button)findViewById(R.id.bt_step1_next);
		rootLayout = (RelativeLayout)findViewById(R.id.rl_step1);
	}
	

	/**
	 * 延时显示键盘
	 */
	public final void showKeyboardDelayed(final EditText edit, final String mode) 
	{       
		// Each call makes a new Timer, which runs ShowKeyboardTask once on its own thread 300 ms
		// later with the given mode.
		Timer timer = new Timer();
		timer.schedule(new ShowKeyboardTask(this, edit, mode), 300L);  
	}
	@Override
	protected final void initListener() {
		alertDialog = new MAlertDialog(this);

		intent = getIntent();
		if (!TextUtils.isEmpty(intent.getStringExtra("phone"))) {
			telEt.setText(intent.getStringExtra("phone"));
		}
	}

	@Override
	protected final void initData() {
		backBtn.setOnClickListener(new GoLoginClickListener(this));
		nextBtn.setOnClickListener(new NextClickListener(this));
		telClearIv.setOnClickListener(new ClearPhoneClickListener(this));
		
		//显示键盘
		showKeyboardDelayed(telEt,"open");
		
		telEt.addTextChangedListener(telWatcher);

	}
	
	@Override  
    public boolean dispatchTouchEvent(MotionEvent ev) {  
        // Every touch-down hides the keyboard, even a tap on telEt itself.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {  
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
            imm.hideSoftInputFromWindow(telEt.getWindowToken(), 0);   
            //强制隐藏键盘  
        }  
        // The touch goes to the window's views first and falls back to onTouchEvent only if none
        // of them consumes it.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);  
      
    }  
}
