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
		// Starts FollowDetail with no extras, unlike the follow-history button, which passes id
		// and mobile.
		Intent intent = new Intent(history, FollowDetail.class);
		history.startActivity(intent);
	}
}
