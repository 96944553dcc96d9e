/*
 * Opens ModifyPassengerInfo when the add-customer icon is tapped, with an extra whose key and
 * value are both "addNewCustomer".
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.view.View;

import com.dordezo.user.ModifyPassengerInfo;

final class NewCustomerClickListener implements View.OnClickListener {
    final PassengerManageFragment owner;

    NewCustomerClickListener(PassengerManageFragment passengerManageFragment) {
        this.owner = passengerManageFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.getActivity(), ModifyPassengerInfo.class);
        intent.putExtra("addNewCustomer" , "addNewCustomer");
        this.owner.startActivity(intent);
    }
}
