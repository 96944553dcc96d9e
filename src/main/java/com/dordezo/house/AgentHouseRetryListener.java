/*
 * Error-view click handler that reloads the agent's house list from page 1.
 */
package com.dordezo.house;

import android.view.View;

/**
 * 点击重试的 接口
 * 
 */
final class AgentHouseRetryListener implements View.OnClickListener {
	final MyAgentHouseActivity activity;

	AgentHouseRetryListener(MyAgentHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.page = 1;
		activity.requestFocusList();
	}
}
