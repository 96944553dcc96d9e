/*
 * Shows the user's receiving-account screen. It looks up its views, then posts the app token to
 * the account-info endpoint and hands the reply to AccountInfoResponseCallback, which receives
 * this activity. The same request runs once from initListener and again from onRestart, so coming
 * back from another screen refreshes the data. The back button, account card, account text and
 * deposit text each get their own listener built with this activity, so those listeners can reach
 * its package-visible fields.
 */
package com.dordezo.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.BankCard;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.MAlertDialog;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/*
 * 我的收款-账号管理界面
 * */
public class MyAccountInfoActivity extends BaseActivity {

    private ImageView backBtn;
    private TextView accountText;
    TextView amountText;
    private RelativeLayout accountInfoCard;
    TextView bankText, amountDepositText;
    
    private HzfApplication app;

    boolean loaded;
    MAlertDialog alertDialog;
    
    /**
     * Starts empty. It is package-visible so that the classes given this activity can read or fill
     * it.
     */
    ArrayList<BankCard> cardList = new ArrayList<BankCard>();
    
    @Override
    protected void onRestart() {
        super.onRestart();
        
        // 页面重新加载 刷新账户信息
        loadAccountInfo();
    }

    /**
     * Depends on app having been set in initView; if app is still null, the call to getToken
     * fails.
     */
    private void loadAccountInfo(){
        RequestParams params = new RequestParams();
        params.put("token", app.getToken());
        
        // This overload takes the activity and the "获取中..." text. The list screens use an overload
        // that takes neither.
        HttpHelper.request(
                this, "https://b.rental.example/offer/account/getAccountInfo", 
                params, "获取中...", new AccountInfoResponseCallback(this));
    }

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_my_account_info);

        // The application and the dialog are created here because the first load, in initListener,
        // needs app to already be set.
        app = (HzfApplication) getApplication();
        alertDialog = new MAlertDialog(this);       

        backBtn = (ImageView) findViewById(R.id.back_btn);
        accountText = (TextView) findViewById(R.id.tv_account);
        amountText = (TextView) findViewById(R.id.tv_account_info_amount);
        accountInfoCard = (RelativeLayout) findViewById(R.id.rl_accountInfoCard);
        bankText = (TextView) findViewById(R.id.tv_showMyBank);
        amountDepositText = (TextView) findViewById(R.id.tv_amountDeposit);
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected final void initListener() {
        // The first account request starts here. Click handlers are attached separately, in
        // initData.
        loadAccountInfo();
    }

    @Override
    protected final void initData() {
        backBtn.setOnClickListener(new AccountInfoCloseListener(this));
        accountInfoCard.setOnClickListener(new AccountInfoBankClickListener(this));
        accountText.setOnClickListener(new AccountInfoToAccountListener(this));
        amountDepositText.setOnClickListener(new AccountInfoDepositListener(this));
    }
}
