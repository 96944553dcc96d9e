/*
 * Takes a customer name and phone number for a search. Each field has focus, click, text-change
 * and editor-action listeners, and all of them are built with this activity so they can read
 * nameEt and telEt. The search button listener works the same way.
 */
package com.dordezo.activity;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;

/*
 * 搜索客户界面
 * */
public class SearchPassengerActivity extends BaseActivity {

    private ImageView backBtn;
    /**
     * Package-visible so that the listener classes can read the entered text.
     */
    EditText nameEt, telEt;
    private TextView searchBtn;

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_passenger_search);

        backBtn = (ImageView) findViewById(R.id.back_btn);
        nameEt = (EditText) findViewById(R.id.search_name_et);
        telEt = (EditText) findViewById(R.id.search_tel_et);
        searchBtn = (TextView) findViewById(R.id.search_tv);
    }

    @Override
    protected final void initListener() {
        // These run in initListener and use the views, so initView must have run first.
        nameEt.setOnFocusChangeListener(new PassengerNameFocusListener(this));
        telEt.setOnFocusChangeListener(new PassengerTelFocusListener(this));
        
        // 手机号监听
        telEt.addTextChangedListener(telWatcher);
        nameEt.addTextChangedListener(nameWatcher);
    }

    @Override
    protected final void initData() {
        backBtn.setOnClickListener(new SearchPassengerBackClickListener(this));
        nameEt.setOnClickListener(new PassengerNameFieldClickListener(this));
        telEt.setOnClickListener(new PassengerTelFieldClickListener(this));
        searchBtn.setOnClickListener(new SearchPassengerClickListener(this));
        // Editor actions, such as the keyboard's action key, are handled separately for each
        // field.
        nameEt.setOnEditorActionListener(new SearchPassengerEditorActionListener(this));
        telEt.setOnEditorActionListener(new PassengerPhoneEditorActionListener(this));
    }
    
    /**
     * Each watcher is created once per activity, at construction.
     */
    TextWatcher telWatcher = new PassengerPhoneTextWatcher(this);
    TextWatcher nameWatcher = new PassengerNameTextWatcher(this);
}
