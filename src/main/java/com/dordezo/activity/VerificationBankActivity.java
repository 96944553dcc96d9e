/*
 * Final step of adding a bank card. It shows the card chosen earlier from intent extras,
 * optionally asks for a branch name, and takes a verification code. requestVerificationCode sends
 * only the token. submitCard sends the token, card number, bank name, branch text and code. Each
 * reply goes to a callback built with this activity. app, prefs and intent are set in initListener
 * and read by the static helpers, so the helpers must not run before it.
 */
package com.dordezo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.MAlertDialog;
import com.dordezo.utils.SharedPreferencesUtil;
import com.loopj.android.http.RequestParams;

/*
 * 我的收款-验证银行界面
 * */

public class VerificationBankActivity extends BaseActivity {

    private ImageView backBtn, branchRemainBtn;
    private TextView bankTypeText, lineMidText, telText, codeRemainText, addBankBtn;
    RelativeLayout branchBankLayout;
    EditText branchBankEt, codeEt;
    Button codeBtn;
    
    HzfApplication app;
    SharedPreferencesUtil prefs;
    /**
     * Stored so that submitCard later reads the same extras that were shown on screen.
     */
    Intent intent;
    
    /**
     * Set only when the extra is non-empty; otherwise it stays null.
     */
    private String bankId;
    
    MAlertDialog alertDialog;

    // 支行说明对话框
    static void showBranchHelpDialog(VerificationBankActivity activity) {
        // Builds and shows a new dialog on every call. The new_help layout gets a listener that
        // holds both the activity and this dialog, so it can close this specific dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_branch_bank_remain, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.new_help);
        dialog.setView(view);
        dialog.show();
        layout.setOnClickListener(new VerificationBankDialogCancelListener(activity, dialog));
    }

    // 验证码说明对话框
    static void showCodeHelpDialog(VerificationBankActivity activity) {
        // Same structure as the branch dialog, but it uses a separate dismiss listener.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_code_remain, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.new_help);
        dialog.setView(view);
        dialog.show();
        layout.setOnClickListener(new VerificationBankDialogDismissListener(activity, dialog));
    }

    static void requestVerificationCode(VerificationBankActivity activity) {
        RequestParams params = new RequestParams();
        // Only the token is sent. The phone number shown on screen is not part of the request.
        params.put("token", activity.app.getToken());
        HttpHelper.request(activity, "https://b.rental.example/offer/account/getCode", params,
                "正在获取验证码...", new VerificationBankCodeCallback(activity));
    }

    static void submitCard(VerificationBankActivity activity) {
        RequestParams params = new RequestParams();
        params.put("token", activity.app.getToken());
        // The card number and bank name come from the launching intent, not from on-screen fields.
        params.put("cardNo", activity.intent.getStringExtra("bankNum"));
        params.put("bankName", activity.intent.getStringExtra("bankName"));
        // The branch text is sent even when the branch layout is hidden.
        params.put("branchName", activity.branchBankEt.getText().toString());
        params.put("captcha", activity.codeEt.getText().toString());
        HttpHelper.request(activity, "https://b.rental.example/offer/account/addCard", params, "处理中...",
                new VerificationBankSuccessCallback(activity));
    }

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_verification_bank);

        backBtn = (ImageView) findViewById(R.id.back_btn);
        bankTypeText = (TextView) findViewById(R.id.tv_showBankType);
        lineMidText = (TextView) findViewById(R.id.tv_line_mid);
        branchBankLayout = (RelativeLayout) findViewById(R.id.rl_branchBank);
        branchBankEt = (EditText) findViewById(R.id.et_branchBank);
        branchRemainBtn = (ImageView) findViewById(R.id.iv_branchRemain);
        telText = (TextView) findViewById(R.id.tv_showTel);
        codeEt = (EditText) findViewById(R.id.et_code);
        codeBtn = (Button) findViewById(R.id.bt_code);
        codeRemainText = (TextView) findViewById(R.id.tv_codeRemain);
        addBankBtn = (TextView) findViewById(R.id.tv_addBank);
    }

    @Override
    protected final void initListener() {
        app = (HzfApplication) getApplication();
        prefs = new SharedPreferencesUtil(this);
        intent = getIntent();
        // The card line appears only when both number and name are present. For bankName "X", type
        // "Y" and bankNum "123", it shows "X-Y", a line break, then "123". type is not checked, so
        // a missing type prints as "null".
        if (!TextUtils.isEmpty(intent.getStringExtra("bankNum"))
                && !TextUtils.isEmpty(intent.getStringExtra("bankName"))) {
            bankTypeText.setText(intent.getStringExtra("bankName")
                    + "-" + intent.getStringExtra("type") + "\n" + intent.getStringExtra("bankNum"));
        }

        if (!TextUtils.isEmpty(intent.getStringExtra("bankId"))) {
            bankId = intent.getStringExtra("bankId");
        }

        // If needBranch is absent or empty, neither branch runs and the layout keeps its XML
        // visibility. Only the exact text "true" shows the branch row; "TRUE" hides it.
        if (!TextUtils.isEmpty(intent.getStringExtra("needBranch"))) {
            if (intent.getStringExtra("needBranch").equals("true")) {
                lineMidText.setVisibility(View.VISIBLE);
                branchBankLayout.setVisibility(View.VISIBLE);
            } else {
                lineMidText.setVisibility(View.GONE);
                branchBankLayout.setVisibility(View.GONE);
            }
        }
        
        alertDialog = new MAlertDialog(this);

        // Display only, read from preferences under "userPhone".
        telText.setText(prefs.getString("userPhone"));

        // Both watchers are field initializers, so they already exist when these lines run.
        branchBankEt.addTextChangedListener(branchWatcher);
        codeEt.addTextChangedListener(codeWatcher);
        
        codeBtn.setClickable(true);
    }

    @Override
    protected final void initData() {
        
        backBtn.setOnClickListener(new VerificationBankCloseClickListener(this));
        
        // 支行帮助
        branchRemainBtn.setOnClickListener(new VerificationBankBranchHelpClickListener(this));
        
        codeRemainText.setOnClickListener(new VerificationBankCodeHelpClickListener(this));
        
        // Requesting a code and submitting the card each have their own listener, built with this
        // activity.
        codeBtn.setOnClickListener(new VerificationBankGetCodeClickListener(this));
        
        addBankBtn.setOnClickListener(new VerificationBankSubmitClickListener(this));
    }
    
    TextWatcher branchWatcher = new VerificationBankNameWatcher(this);
    TextWatcher codeWatcher = new VerificationBankCodeWatcher(this);
}
