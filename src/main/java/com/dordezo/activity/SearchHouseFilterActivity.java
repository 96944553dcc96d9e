/*
 * Collects broker name, building name and id text for a house search. Nothing is loaded on this
 * screen. The confirm listener receives this activity and can read the three package-visible
 * EditTexts and the searchParams record. initListener has no body, and the click handlers are
 * attached in initData.
 */
package com.dordezo.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.SerializableRecord;

/*
 * 我的信息-房源搜索筛选界面
 * */

public class SearchHouseFilterActivity extends BaseActivity {
    
    private ImageView backBtn;
    EditText brokerNameEt, housesNameEt, sellIdEt;
    private TextView searchBtn, resetBtn;
    /**
     * One record per activity instance, created when the activity is constructed.
     */
    SerializableRecord searchParams = new SerializableRecord();

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_search_house);

        backBtn = (ImageView) findViewById(R.id.back_btn);
        brokerNameEt = (EditText) findViewById(R.id.et_brokerName);
        housesNameEt = (EditText) findViewById(R.id.et_housesName);
        searchBtn = (TextView) findViewById(R.id.tv_search);
        resetBtn = (TextView) findViewById(R.id.tv_reset);
        sellIdEt = (EditText) findViewById(R.id.et_sellId);
    }

    @Override
    protected final void initListener() {

    }

    @Override
    protected final void initData() {
        // The back handler receives this activity.
        backBtn.setOnClickListener(new SearchFilterBackClickListener(this));
     // 确认
        searchBtn.setOnClickListener(new SearchFilterConfirmClickListener(this));
    }
}
