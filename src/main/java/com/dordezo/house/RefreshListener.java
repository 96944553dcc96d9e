/*
 * Pull-to-refresh handler that reloads HouseManageFragment's list from page 1 with its current
 * filter.
 */
package com.dordezo.house;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * @Description SwipyRefreshLayout下拉刷新重新获取房源列表
 */
final class RefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    final HouseManageFragment fragment;

    RefreshListener(HouseManageFragment houseManageFragment) {
        fragment = houseManageFragment;
    }

    @Override
    public final void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top reloads; any other direction is ignored.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // With page reset to 1, the response handler clears the old rows and builds a new
            // adapter.
            fragment.page = 1;
            fragment.loadHouses(fragment.filter);
        }
    }
}
