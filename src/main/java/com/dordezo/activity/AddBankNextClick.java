/*
 * Click listener for the next step that passes the bound AddBankActivity to its static
 * checkCardNumber method.
 */
package com.dordezo.activity;

import android.view.View;

/**
 * 认证下一步点击事件监听器
 */
final class AddBankNextClick implements View.OnClickListener {

	/**
	 * 绑定外部类对象
	 */
    final AddBankActivity activity;

	/**
	 * 构造函数
	 *
	 * @param mainActivity 外部类的对象
	 */
	AddBankNextClick(AddBankActivity mainActivity) {
        activity = mainActivity;
    }


	@Override
	public void onClick(View view) {
		AddBankActivity.checkCardNumber(activity);
	}
}
