package com.dordezo.detail;

import android.content.Intent;
import android.view.View;

final class CallFollowDetailClickListener implements View.OnClickListener {
	final CallHistory history;
	
	CallFollowDetailClickListener(CallHistory history) {
		this.history = history;
	}
	
	@Override
	public final void onClick(View v) {
		// Starts FollowDetail with the selected row's mobile, which the follow is saved against.
		Intent intent = new Intent(history, FollowDetail.class);
		intent.putExtra("mobile", history.textOne.getText().toString());
		history.startActivity(intent);
	}
}
