/*
 * Handles the screen where the user types a new password. initView binds the views. initListener
 * reads the intent, creates the alert dialog and hides the password cursor. initData attaches the
 * click listeners, the input filters and the strength watcher. The helper classes are given this
 * activity and reach its package-private fields, and showKeyboardDelayed lets them run a
 * soft-input task on a field after a short wait.
 */
package com.dordezo.user;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.MAlertDialog;
import com.dordezo.utils.StatusBarUtil;

import java.util.Timer;

/**
 * 忘记密码第三步,设置新密码
 */
public class UserForgetStep3 extends BaseActivity {
    private ImageView backButton;
    EditText pwdInput;
    ImageView clearButton;
    ImageView pwdJudgeIcon ;
    EditText newPwdInput;
    MAlertDialog alertDialog;
    Intent intent;
    RelativeLayout rootLayout;
    private Button registerButton;
    TextWatcher inputWatcher = new PasswordStrengthWatcher(this);

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_user_forget_step3);
        StatusBarUtil.setStatusBarMode(true, UserForgetStep3.this);
        backButton = (ImageView) findViewById(R.id.back_btn);
        clearButton = findViewById(R.id.iv_forget_step3_clear);
        pwdInput = findViewById(R.id.et_forget_input_pwd);
        newPwdInput = findViewById(R.id.et_input_new_pwd);
        registerButton = (Button) findViewById(R.id.bt_step3_register);
        rootLayout = findViewById(R.id.rl_step3);
        pwdJudgeIcon = findViewById(R.id.iv_step3_pwd_judge);
    }
    // 300毫秒后对输入框执行延时任务
    public final void showKeyboardDelayed(final EditText editText, final String mode) {
        // Each call starts a new java.util.Timer, and SoftInputTask runs 300 ms later on that
        // timer's background thread, not on the UI thread.
        Timer timer = new Timer();
        timer.schedule(new SoftInputTask(this,editText,mode), 300);
    }

    @Override
    protected final void initListener() {
        intent = getIntent();
        // Created after the views exist; listeners that use the dialog have it only once this line
        // has run.
        alertDialog = new MAlertDialog(this);
        pwdInput.setCursorVisible(false);
    }

    @Override
    protected final void initData() {
       backButton.setOnClickListener(new BackConfirmClickListener(this));
        clearButton.setOnClickListener(new ClearPasswordListener(this));
        pwdInput.setOnClickListener(new PasswordEditClickListener(this));
        registerButton.setOnClickListener(new ResetPasswordClickListener(this));
        // setFilters replaces any filters set in the layout; PasswordInputFilter runs first, then
        // the length cap keeps at most 16 characters.
        pwdInput.setFilters(new InputFilter[]{new PasswordInputFilter(this),new InputFilter.LengthFilter(16)});
        // 输入框监听
        pwdInput.addTextChangedListener(inputWatcher);
    }


    // 按下时隐藏键盘,再分发触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is hidden by window token, so a finger-down hides it whether it was open
        // for pwdInput or for newPwdInput in the same window.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(pwdInput.getWindowToken(), 0);
        }
        // If no view in the window consumes the event, it falls back to the activity's
        // onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

}
