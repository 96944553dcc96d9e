/*
 * Does the same as the first-level scroll listener, but for the sub-area list: when scrolling
 * comes to rest, it saves that list's scroll offsets into subAreaScrollX and subAreaScrollY.
 */
package com.dordezo.view.search;

import android.widget.AbsListView;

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
            // Touch scroll and fling record nothing.
            case SCROLL_STATE_IDLE:
                // These are the view's pixel scroll offsets, not a row position. States other than
                // the three handled fall to default and change nothing.
                area.subAreaScrollX = area.subAreaListView.getScrollX();
                area.subAreaScrollY = area.subAreaListView.getScrollY();
                return;
            case SCROLL_STATE_TOUCH_SCROLL:
                return;
            case SCROLL_STATE_FLING:
                return;
        }
    }
}
