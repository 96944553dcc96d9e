package com.dordezo.view.search;

import android.widget.AbsListView;

/**
 * Remembers the group list's scroll offset each time scrolling stops.
 */
final class AreaScrollListener implements android.widget.AbsListView.OnScrollListener {
    final SearchBarViewArea area;

    AreaScrollListener(SearchBarViewArea searchBarViewArea) {
        area = searchBarViewArea;
    }

    @Override
    public final void onScroll(AbsListView paramAbsListView, int paramInt1,
                               int paramInt2, int paramInt3) {

    }

    @Override
    public final void onScrollStateChanged(AbsListView paramAbsListView,
                                           int paramInt) {
        switch (paramInt) {
            default:
                return;
            // 0 is AbsListView.SCROLL_STATE_IDLE. Touch scroll (1) and fling (2) record nothing.
            case 0:
                area.areaScrollX = area.areaListView.getScrollX();
                area.areaScrollY = area.areaListView.getScrollY();
                return;
            case 1:

                return;
            case 2:

                return;
        }

    }
}
