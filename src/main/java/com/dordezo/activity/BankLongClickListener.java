/*
 * Long-pressing a bank card opens a confirm dialog. Its OK button deletes the card through
 * BankDeleteClickListener; its cancel button does nothing extra.
 */
package com.dordezo.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.TextView;

import com.dordezo.broker.reward.R;

final class BankLongClickListener implements OnItemLongClickListener {

	final MyBankActivity activity;

	BankLongClickListener(MyBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		TextView cardIdView = (TextView) view.findViewById(R.id.tv_cardId);
		activity.alertDialog
				.build()
				.setPositiveButton("确定", new BankDeleteClickListener(this, cardIdView, position))
				.setNegativeButton("取消", new CancelClickListener(this))
				.setMessage("确定删除这张银行卡？").show();
		// Returning false tells the list that the long click was not consumed.
		return false;
	}
}
