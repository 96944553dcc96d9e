package com.dordezo.view.search;

import android.widget.AbsListView;

/**
 * Remembers the sub-area list's scroll offset each time scrolling stops.
 */
final class SubAreaScrollListener implements android.widget.AbsListView.OnScrollListener {
    final SearchBarViewArea area;

    SubAreaScrollListener(SearchBarViewArea searchBarViewArea) {
        area = searchBarViewArea;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {

    }

    @Override
    public final void onScrollStateChanged(AbsListView view,
                                           int scrollState) {
        switch (scrollState) {
            default:
                return;
            // 0 is AbsListView.SCROLL_STATE_IDLE. Touch scroll (1) and fling (2) record nothing.
            case 0:
                area.subAreaScrollX = area.subAreaListView.getScrollX();
                area.subAreaScrollY = area.subAreaListView.getScrollY();
                return;
            case 1:
                return;
            case 2:
                return;
        }
    }
}
