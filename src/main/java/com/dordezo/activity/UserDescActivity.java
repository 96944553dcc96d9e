/*
 * Edits a short user description, prefilled from the "userDesc" extra. The counter shows how many
 * of 40 characters remain. UserDescTextWatcher is attached only after the prefill, so setting the
 * initial text does not trigger it. The back button's listener receives this activity and can read
 * descEt.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;

/*
 * 我的信息-用户描述界面
 * */

public class UserDescActivity extends BaseActivity {
    
    private ImageView backBtn;
    TextView countText;
    EditText descEt;

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_user_desc);

        backBtn = (ImageView) findViewById(R.id.back_btn);
        countText = (TextView) findViewById(R.id.tv_show_text_num);
        descEt = (EditText) findViewById(R.id.et_desc);
    }

    @Override
    protected final void initListener() {
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(intent.getStringExtra("userDesc"))) {
            descEt.setText(intent.getStringExtra("userDesc"));
            // The subtraction runs before the concatenation. "hello" (5 characters) shows "35". A
            // 45-character text shows "-5", because nothing here clamps the value.
            countText.setText(40 - descEt.getText().toString().length() + "");
        } else {
            // A missing or empty extra clears the field, and the counter keeps whatever the layout
            // gives it.
            descEt.setText("");
        }

        descEt.addTextChangedListener(descWatcher);
    }

    @Override
    protected final void initData() {
        backBtn.setOnClickListener(new UserDescSaveClickListener(this));
    }
    
    /**
     * Created when the activity is constructed, so it exists when initListener attaches it.
     */
    TextWatcher descWatcher = new UserDescTextWatcher(this);
}
