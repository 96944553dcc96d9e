/*
 * Handles the save click on the passenger form, choosing between creating a new customer and
 * updating an existing one from the launching intent, and passes the activity to whichever static
 * method it picks.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

final class ModifyPassengerInfoAddCustomerListener implements View.OnClickListener {

    final ModifyPassengerInfo activity;

    ModifyPassengerInfoAddCustomerListener(ModifyPassengerInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A non-empty "addNewCustomer" extra calls createCustomer; an absent or empty one calls
        // updateCustomer.
        if (! TextUtils.isEmpty(activity.intent.getStringExtra("addNewCustomer"))) {
            ModifyPassengerInfo.createCustomer(activity);
        } else {
            ModifyPassengerInfo.updateCustomer(activity);
        }
    }

}
