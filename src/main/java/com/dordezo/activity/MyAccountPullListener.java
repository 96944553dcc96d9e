package com.dordezo.activity;

import com.orangegangsters.github.swipyrefreshlayout.library.v;
import com.orangegangsters.github.swipyrefreshlayout.library.w;

final class MyAccountPullListener implements v {

    final MyAccountTouchListener outer;

    MyAccountPullListener(MyAccountTouchListener myAccountTouchListener) {
        this.outer = myAccountTouchListener;
    }

    @Override
    public void a(w direction) {
        // Mirrors MyAccountRefreshListener: when direction is w.TOP, reset to page 0, then reload
        // bills.
        if (direction == w.TOP) {
            MyAccountActivity.loadPage(outer.activity, 0); 
            outer.activity.loadAccountBills();
            
        }
    }


}
