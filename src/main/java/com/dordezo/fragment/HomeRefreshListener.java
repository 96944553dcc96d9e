/*
 * Handles pull-to-refresh on the home screen. Only a pull from the top acts: it shows the spinner
 * and sends both home requests, refresh and full load, to the same endpoint. Other directions are
 * ignored.
 */
package com.dordezo.fragment;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class HomeRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            fragment.refreshLayout.setRefreshing(true);
            fragment.refreshHomeData();
            fragment.loadHomeData();
        }
    }
}
