/*
 * Lists the user's bank cards. If the launching intent carries a "data" extra, those cards are
 * used as they are. Otherwise the cards are fetched with the token, and BankListCallback receives
 * this activity. In both cases the adapter wraps the same bankList object, so later changes appear
 * once the adapter is notified.
 */
package com.dordezo.activity;

import android.widget.ImageView;
import android.widget.ListView;

import com.dordezo.adapter.BankCardAdapter;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.BankCard;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.MAlertDialog;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/*
 * 我的收款-我的银行卡界面
 * */
public class MyBankActivity extends BaseActivity {

    private ImageView backBtn, addBankBtn;
    private ListView bankListView;
    
    BankCardAdapter adapter;
    
    MAlertDialog alertDialog;

    /**
     * The adapter and the callback share this one list instance, so it must be changed in place
     * and never replaced.
     */
    List<BankCard> bankList = new ArrayList<BankCard>();
    HzfApplication app;

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_my_bank);

        backBtn = (ImageView) findViewById(R.id.back_btn);
        addBankBtn = (ImageView) findViewById(R.id.tv_add_bank);
        bankListView = (ListView) findViewById(R.id.lv_my_bank);
    }

    @Override
    protected final void initListener() {
        app = (HzfApplication) getApplication();
        alertDialog = new MAlertDialog(this);
        
        if(getIntent().getSerializableExtra("data")!=null){
            // The extra is cast to List<BankCard> without a check. It must really be a collection
            // of BankCard, or addAll or a later read throws ClassCastException.
            bankList.addAll((List<BankCard>) getIntent().getSerializableExtra("data"));
        } else{
            RequestParams params = new RequestParams();
            params.put("token", app.getToken());
            
            HttpHelper.request(this, "https://b.rental.example/offer/account/getAllCards", 
                    params, "处理中...", new BankListCallback(this));
        }
        
        // The adapter is built after the request is sent, over the same list the callback will
        // change.
        adapter = new BankCardAdapter(this, bankList);
        bankListView.setAdapter(adapter);
    }

    @Override
    protected final void initData() {
        backBtn.setOnClickListener(new BankCloseListener(this));
        addBankBtn.setOnClickListener(new BankAddListener(this));
        // Long-pressing a row is handled by BankLongClickListener, which gets this activity.
        bankListView.setOnItemLongClickListener(new BankLongClickListener(this));
    }
}
