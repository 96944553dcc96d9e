package com.dordezo.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭对话框的点击事件监听器
 * <p/>
 * <p/>关闭对话框
 */
final class DialogDismissClick implements View.OnClickListener {

	/**
	 * 绑定外部类的对象
	 */
    final AddBankActivity activity;

	/**
	 * 进行操作的对话框
	 */
	private final Dialog dialog;

	/**
	 * 构造函数
	 *
	 * @param mainActivity 外部类的对象
	 * @param dialog 待操作的对话框
	 */
	DialogDismissClick(AddBankActivity mainActivity, Dialog dialog) {
        activity = mainActivity;
        this.dialog = dialog;
    }

	/**
	 * Only the dialog passed at construction is dismissed; the activity reference is not used
	 * here.
	 */
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
