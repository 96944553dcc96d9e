/*
 * Reconfigures the account screen's refresh layout each time a move gesture arrives: it allows
 * pulls only from the top, sets the spinner colors and installs a new MyAccountPullListener.
 */
package com.dordezo.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dordezo.broker.reward.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class MyAccountTouchListener implements View.OnTouchListener {

    final MyAccountActivity activity;

    MyAccountTouchListener(MyAccountActivity myAccountActivity) {
        activity = myAccountActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean flag = false;
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            flag = true;
            activity.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            activity.refreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
            activity.refreshLayout.setOnRefreshListener(new MyAccountPullListener(this));
        }
        // Returning true consumes move events; every other action returns false and passes on to
        // the view.
        return flag;
    }
}
