/*
 * Turns pulls on the customer list into page loads. A top pull restarts at page 1, so the handler
 * clears the list. Any other direction adds one to page and appends; for example, page 2 becomes
 * 3.
 */
package com.dordezo.fragment;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class PassengerRefreshListener
        implements SwipyRefreshLayout.OnRefreshListener
{

    final PassengerManageFragment owner;

    PassengerRefreshListener(PassengerManageFragment fragment)
    {
        this.owner = fragment;
    }

    public final void onRefresh(SwipyRefreshLayoutDirection direction)
    {
        if (direction == SwipyRefreshLayoutDirection.TOP)
        {
            this.owner.page = 1;
            this.owner.loadPassengers(this.owner.page);
        }
        else
        {
            this.owner.page = (1 + this.owner.page);
            this.owner.loadPassengers(this.owner.page);
        }
    }
}
