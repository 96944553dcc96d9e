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
	public final void onScroll(AbsListView abslistview, int i, int j, int k) {
		// i is the first visible item. Footer dividers go on once the top row has scrolled off.
		if (i > 0) {
			activity.listView.setFooterDividersEnabled(true);

		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView abslistview, int i) {
		switch (i) {
		// 0 is the idle scroll state.
		case 0:
			// 到达底部
			if (abslistview.getLastVisiblePosition() == abslistview.getCount() - 1
					&& activity.hasMore) {
				activity.page++;
				activity.requestFocusList();
			}
			break;
		default:
			break;
		}
	}

}
