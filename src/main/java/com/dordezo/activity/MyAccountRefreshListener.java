/*
 * Reloads the account bills from the first page when the account screen is pulled from the top.
 */
package com.dordezo.activity;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class MyAccountRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    
    final MyAccountActivity activity;

    MyAccountRefreshListener(MyAccountActivity myAccountActivity) {
        activity = myAccountActivity;
        
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The spinner stops at once for every direction, before any reload starts.
        activity.refreshLayout.setRefreshing(false);
        // Only when direction is TOP does it reload, starting at page 0; other directions do
        // nothing.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // The reset comes first, so the reload that follows starts at page 0.
            MyAccountActivity.resetPageIndex(activity, 0); 
            activity.loadAccountBills();
            
        }
        
    }
}
