/*
 * Refresh listener that MyAccountTouchListener installs on each move gesture; it reaches the
 * account screen through that touch listener.
 */
package com.dordezo.activity;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class MyAccountPullListener implements SwipyRefreshLayout.OnRefreshListener {

    final MyAccountTouchListener outer;

    MyAccountPullListener(MyAccountTouchListener myAccountTouchListener) {
        this.outer = myAccountTouchListener;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Mirrors MyAccountRefreshListener: when direction is TOP, reset to page 0, then reload
        // bills.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // The page index is reset before loading, so the reload starts from page 0; unlike
            // MyAccountRefreshListener, this listener does not stop the spinner.
            MyAccountActivity.resetPageIndex(outer.activity, 0); 
            outer.activity.loadAccountBills();
            
        }
    }


}
