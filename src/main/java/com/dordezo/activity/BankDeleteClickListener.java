/*
 * Confirm button of the delete dialog. It posts the session token and the card id read from the
 * pressed row, and hands the row's position to BankDeleteCallback.
 */
package com.dordezo.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

final class BankDeleteClickListener implements OnClickListener {

	private final TextView cardIdView;
	private final int position;

	final BankLongClickListener longClickListener;

	BankDeleteClickListener(BankLongClickListener longClickListener,
			TextView cardIdView, int position) {
		this.longClickListener = longClickListener;
		this.cardIdView = cardIdView;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		RequestParams params = new RequestParams();
		params.put("token", longClickListener.activity.app.getToken());
		// The card id is the text of the row's tv_cardId view, captured when the row was
		// long-pressed.
		params.put("cardId", cardIdView.getText().toString());
		// The row is removed only in BankDeleteCallback.onSuccess, not here.
		HttpHelper.request(longClickListener.activity,
				"https://b.brokerapp.example/offer/account/delCard", params, "处理中...",
				new BankDeleteCallback(this, position));
	}
}
