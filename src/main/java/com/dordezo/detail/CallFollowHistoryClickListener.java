package com.dordezo.detail;

import android.content.Intent;
import android.view.View;

final class CallFollowHistoryClickListener implements View.OnClickListener {
	final CallHistory history;
	
	CallFollowHistoryClickListener(CallHistory history) {
		this.history = history;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(history, FollowHistory.class);
		// Needs a prior row click: both values come from it, and textOne is null before one.
		intent.putExtra("id", history.callNumber);
		intent.putExtra("mobile", history.textOne.getText().toString());
		history.startActivity(intent);
	}
}
