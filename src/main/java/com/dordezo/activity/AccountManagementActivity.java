/*
 * Shows the signed-in user's profile, read entirely from local SharedPreferences rather than from
 * a request. initListener fills the name, phone, company and address fields and loads the avatar,
 * using keys that must match the ones written when the profile was saved. initData wires the back
 * and edit buttons. Both initListener and initData use views found in initView, so initView must
 * run first.
 */
package com.dordezo.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.ImageLoaderHelper;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.view.CircleImageView;

public class AccountManagementActivity extends BaseActivity {
	private SharedPreferencesUtil prefs;
	private ImageView backButton;
	private CircleImageView avatarView;
	private TextView nameText;
	private TextView phoneText;
	private TextView companyText;
	private TextView addressText;
	private TextView editButton;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_account_management);
		backButton = (ImageView) findViewById(R.id.back_btn);
		avatarView = (CircleImageView) findViewById(R.id.iv_photo);
		nameText = (TextView) findViewById(R.id.tv_userName);
		phoneText = (TextView) findViewById(R.id.tv_userTel);
		companyText = (TextView) findViewById(R.id.tv_company);
		addressText = (TextView) findViewById(R.id.tv_address);
		editButton = (TextView) findViewById(R.id.tv_edit);
	}

	@Override
	protected void initListener() {
		// A key that was never stored gives whatever SharedPreferencesUtil.getString returns for a
		// missing value, and that value is shown as-is.
		prefs = new SharedPreferencesUtil(this);
		nameText.setText(prefs.getString("userName"));
		phoneText.setText(prefs.getString("userPhone"));
		companyText.setText(prefs.getString("companyName"));
		addressText.setText(prefs.getString("userAddress"));
		ImageLoaderHelper helper = new ImageLoaderHelper();
		// The avatar URL comes from the same preferences, and ImageLoaderHelper puts the loaded
		// image into the circular view.
		helper.displayManImage(prefs.getString("userHeadImage"), avatarView);
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(new AccountManagementCloseClickListener(this));
		editButton.setOnClickListener(new AccountManagementModifyPwdClickListener(this));
	}

}
