/*
 * Shows the bank name, card number and amount of a completed withdrawal, all taken from the
 * launching intent's extras. The finish button is the only control and is handled by
 * DepositResultHomeClick.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.widget.TextView;

import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.StatusBarUtil;

public class DepositResultActivity extends BaseActivity {
	private TextView bankNameText;
	private TextView bankNumText;
	private TextView amountText;
	private TextView finishButton;
	private Intent intent;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_deposit_result);
		// The status bar is made transparent right after the layout is set, before any views are
		// looked up.
		StatusBarUtil.setTransparent(true, this);
		bankNameText = (TextView) findViewById(R.id.tv_bank_name_data);
		bankNumText = (TextView) findViewById(R.id.tv_bank_name_data_num);
		amountText = (TextView) findViewById(R.id.tv_deposit_info_money);
		finishButton = (TextView) findViewById(R.id.tv_depositFinish);
	}

	@Override
	protected void initListener() {
		intent = getIntent();
		bankNameText.setText(intent.getStringExtra("bankName"));
		bankNumText.setText(intent.getStringExtra("bankNum"));
		// The amount string is wrapped as currency text, so "500" is shown as "¥500.00". A missing
		// extra is concatenated as "null", giving "¥null.00".
		amountText.setText("¥" + intent.getStringExtra("amount") + ".00");
	}

	@Override
	protected void initData() {
		finishButton.setOnClickListener(new DepositResultHomeClick(this));
	}

}
