/*
 * Pull-to-refresh handler that reloads the agent's house list from the first page.
 */
package com.dordezo.house;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * 下拉刷新后, 重新刷新数据
 * 
 */
final class AgentHouseRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
	final MyAgentHouseActivity activity;

	AgentHouseRefreshListener(MyAgentHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(SwipyRefreshLayoutDirection direction) {
		// Only a pull from the top counts; any other direction is ignored.
		if (direction == SwipyRefreshLayoutDirection.TOP) {
			// Page 1 makes the response handler clear the old rows and build a new adapter.
			activity.page = 1;
			activity.requestFocusList();
		}

	}
}
