/*
 * Loads the next page of HouseManageFragment's list when scrolling stops with the last row in view
 * and no request is in flight.
 */
package com.dordezo.house;

import android.widget.AbsListView;

/**
 * 滑动监听器接口
 * 
 */
final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final HouseManageFragment fragment;

    LoadMoreScrollListener(HouseManageFragment houseManageFragment) {
        fragment = houseManageFragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
        // 0 is AbsListView.SCROLL_STATE_IDLE, so this runs only after scrolling stops.
        case 0:
            // 到达底部
            if (view.getLastVisiblePosition() == view.getCount() - 1 && fragment.loading) {
                // Page goes up before the request, and the response handler steps it back if the
                // request fails.
                fragment.page ++;
                fragment.loadHouses(fragment.filter);
            }
            break;
        default:
            break;
        }
    }
}
