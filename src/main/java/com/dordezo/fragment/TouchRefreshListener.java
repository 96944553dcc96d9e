/*
 * Same paging as PassengerRefreshListener, but installed by PassengerTouchListener and reaching
 * the fragment through owner.owner. A top pull resets page to 1 so the handler replaces the list;
 * any other direction adds one and appends.
 */
package com.dordezo.fragment;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class TouchRefreshListener
        implements SwipyRefreshLayout.OnRefreshListener
{
    final PassengerTouchListener owner;

    TouchRefreshListener(PassengerTouchListener touchListener)
    {
        this.owner = touchListener;
    }

    public final void onRefresh(SwipyRefreshLayoutDirection direction)
    {
        if (direction == SwipyRefreshLayoutDirection.TOP)
        {
            owner.owner.page = 1;
            this.owner.owner.loadPassengers(this.owner.owner.page);
        }
        else
        {
            owner.owner.page = (1 + this.owner.owner.page);
            this.owner.owner.loadPassengers(this.owner.owner.page);
        }
    }
}
