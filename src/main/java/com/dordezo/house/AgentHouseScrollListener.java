/*
 * Loads the next page of the agent's house list when scrolling stops at the last row, and turns on
 * footer dividers once scrolled.
 */
package com.dordezo.house;

import android.widget.AbsListView;

/**
 * 滑动监听器接口, 滑动到底部加载更多
 * 
 */
final class AgentHouseScrollListener implements AbsListView.OnScrollListener {
	final MyAgentHouseActivity activity;

	AgentHouseScrollListener(MyAgentHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Footer dividers go on once the top row has scrolled off.
		if (firstVisibleItem > 0) {
			activity.listView.setFooterDividersEnabled(true);

		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// 0 is AbsListView.SCROLL_STATE_IDLE, so the check runs only after scrolling stops.
		case 0:
			// 到达底部
			if (view.getLastVisiblePosition() == view.getCount() - 1
					&& activity.hasMore) {
				// Page is raised before the request, and the response handler lowers it again if
				// the request fails.
				activity.page++;
				activity.requestFocusList();
			}
			break;
		default:
			break;
		}
	}

}
