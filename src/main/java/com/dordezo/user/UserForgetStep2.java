/*
 * Handles the screen where the user enters a code sent to the phone number in the launching
 * intent's "phone" extra. initView binds the views. initListener reads the intent, masks the
 * number and starts a 60-second countdown with the resend button locked. initData attaches the
 * click listeners and the text watcher. The listener, watcher and timer classes are given this
 * activity and work through its package-private fields, and requestCode posts the phone number to
 * the server through HttpHelper.
 */
package com.dordezo.user;

import android.content.Intent;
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

/**
 * 忘记密码第二步,输入获取的验证码
 */
public class UserForgetStep2 extends BaseActivity {
    private ImageView backButton;
    ImageView clearButton;
    EditText codeInput;
    Button sendCodeButton;
    private Button nextButton;
    private TextView telText;
    private TextView titleText;
    private RelativeLayout rootLayout;
    /**
     * Set in initListener; requestCode reads the phone number from it, so it must not be called
     * before that step.
     */
    Intent intent;
    TextWatcher inputWatcher = new CaptchaTextWatcher(this);

    // 向服务器请求发送验证码
    static void requestCode(UserForgetStep2 step) {
        RequestParams params = new RequestParams();
        params.put("phone", step.intent.getStringExtra("phone"));
        HttpHelper.request(step, "https://b.example/offer/user/getCode", params,
                "\u6b63\u5728\u83b7\u53d6\u9a8c\u8bc1\u7801...", new SendCodeCallback(step));
    }

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_user_forget_step2);
        StatusBarUtil.setStatusBarMode(true,UserForgetStep2.this);
        backButton = findViewById(R.id.back_btn);
        clearButton = findViewById(R.id.iv_step2_clear);
        codeInput = findViewById(R.id.et_inputCode);
        nextButton = findViewById(R.id.bt_code_next);
        rootLayout = findViewById(R.id.rl_step2);
        sendCodeButton = findViewById(R.id.bt_step2_code);
        telText = findViewById(R.id.tv_step2_tel);
        titleText = findViewById(R.id.tv_title);
    }

    @Override
    protected final void initListener() {
        intent = getIntent();
        // 显示打码后的手机号
        if (!TextUtils.isEmpty(intent.getStringExtra("phone")) && intent.getStringExtra("phone").length() >0){
            telText.setText(intent.getStringExtra("phone").substring(0, 3)
                    + "****" + intent.getStringExtra("phone").substring(7, 11));
        }
        // 判断获取验证码,60秒内只有一次请求验证码
        new CodeCountDownTimer(this, 60000, 1000).start();
        // The resend button takes no clicks from the moment the screen opens, so a code is not
        // requested again right away.
        sendCodeButton.setClickable(false);
    }

    @Override
    protected final void initData() {
      backButton.setOnClickListener(new ForgetStep2BackListener(this));
      nextButton.setOnClickListener(new CaptchaVerifyClickListener(this));
      codeInput.setOnClickListener(new CaptchaEditClickListener(this));
      clearButton.setOnClickListener(new ClearCaptchaListener(this));
      sendCodeButton.setOnClickListener(new CaptchaResendClickListener(this));

        // 输入框监听
       codeInput.addTextChangedListener(inputWatcher);

    }
    // 按下时隐藏键盘,再分发触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every finger-down the keyboard of codeInput's window is hidden before any view sees
        // the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
        }
        // Views in the window get the event first; the activity's onTouchEvent handles it only if
        // none of them consume it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }



}
