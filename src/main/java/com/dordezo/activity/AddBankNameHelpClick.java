/*
 * Click listener that forwards a tap to the static AddBankActivity.showNameRemainDialog. It passes
 * the activity that was given to its constructor.
 */
package com.dordezo.activity;

import android.view.View;

/**
 * 持卡人说明点击事件监听器实现类
 */
final class AddBankNameHelpClick implements View.OnClickListener {

	/**
	 * 绑定外部类的对象
	 */
    final AddBankActivity activity;

	/**
	 * 构造函数，绑定外部类对象
	 *
	 * @param mainActivity 外部类对象
	 */
	AddBankNameHelpClick(AddBankActivity mainActivity) {
        activity = mainActivity;
    }

	/**
	 * Opens the activity's name help dialog; the clicked view is ignored.
	 */
	@Override
	public void onClick(View view) {
		AddBankActivity.showNameRemainDialog(activity);
	}
}
