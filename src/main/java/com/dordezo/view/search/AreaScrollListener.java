/*
 * Records the first-level area list's scroll offsets into the picker whenever scrolling comes to
 * rest, keeping the latest resting values in areaScrollX and areaScrollY.
 */
package com.dordezo.view.search;

import android.widget.AbsListView;

final class AreaScrollListener implements android.widget.AbsListView.OnScrollListener {
    final SearchBarViewArea area;

    AreaScrollListener(SearchBarViewArea searchBarViewArea) {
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
            // Touch scroll and fling record nothing.
            case SCROLL_STATE_IDLE:
                // getScrollX and getScrollY read the view's own pixel scroll offset, not the first
                // visible row. Unknown states fall to default and change nothing.
                area.areaScrollX = area.areaListView.getScrollX();
                area.areaScrollY = area.areaListView.getScrollY();
                return;
            case SCROLL_STATE_TOUCH_SCROLL:

                return;
            case SCROLL_STATE_FLING:

                return;
        }

    }
}
