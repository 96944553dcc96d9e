/*
 * When the empty view is dragged, reconfigures the fragment's refresh layout with both directions,
 * the same colours and a TouchRefreshListener, repeating the setup done in initListener.
 */
package com.dordezo.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.dordezo.broker.reward.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class PassengerTouchListener
        implements View.OnTouchListener
{
    final PassengerManageFragment owner;

    PassengerTouchListener(PassengerManageFragment fragment)
    {
        this.owner = fragment;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        // On each move the refresh direction, colors and a TouchRefreshListener are set again, and
        // the move is consumed.
        if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            this.owner.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
            this.owner.refreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
            this.owner.refreshLayout.setOnRefreshListener(new TouchRefreshListener(this));
            return true;
        }
        // Other actions are not consumed, so down and up events reach the view as usual.
        return false;
    }
}
