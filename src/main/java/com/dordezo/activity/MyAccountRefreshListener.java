package com.dordezo.activity;

import com.orangegangsters.github.swipyrefreshlayout.library.v;
import com.orangegangsters.github.swipyrefreshlayout.library.w;

final class MyAccountRefreshListener implements v {
    
    final MyAccountActivity activity;

    MyAccountRefreshListener(MyAccountActivity myAccountActivity) {
        activity = myAccountActivity;
        
    }

    @Override
    public void a(w direction) {
        activity.refreshLayout.a(false);
        // Only when direction is w.TOP does it reload, starting at page 0; other directions do
        // nothing.
        if (direction == w.TOP) {
            MyAccountActivity.loadPage(activity, 0); 
            activity.loadAccountBills();
            
        }
        
    }
}
