/*
 * Opens SearchPassengerActivity from the fragment's activity when the search icon is tapped; no
 * extras are passed and no result is awaited.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.view.View;

import com.dordezo.activity.SearchPassengerActivity;

final class SearchPassengerClickListener
        implements View.OnClickListener
{
    final PassengerManageFragment owner;

    SearchPassengerClickListener(PassengerManageFragment fragment)
    {
        this.owner = fragment;
    }

    public final void onClick(View view)
    {
        Intent intent =new Intent(this.owner.getActivity(),SearchPassengerActivity.class);
        this.owner.startActivity(intent);
    }
}
