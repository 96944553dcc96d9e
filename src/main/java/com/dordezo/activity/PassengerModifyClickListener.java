package com.dordezo.activity;

import android.content.Intent;
import android.view.View;

import com.dordezo.model.ContractOrder;
import com.dordezo.user.ModifyPassengerInfo;

/**
 * Opens the passenger edit screen for the last clicked row. This screen stays on the back stack.
 */
final class PassengerModifyClickListener implements View.OnClickListener {

	final SearchPassengerResultActivity activity;

	PassengerModifyClickListener(final SearchPassengerResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent modifyIntent = new Intent(this.activity, ModifyPassengerInfo.class);
		// The edit screen reads the same extras the list adapter passes, here for the row in lastState.
		for (ContractOrder passenger : this.activity.passengers) {
			if (passenger.getStartDate().equals(this.activity.lastState)) {
				modifyIntent.putExtra("passengerId", passenger.getStartDate());
				modifyIntent.putExtra("passengerName", passenger.getOrderId());
				modifyIntent.putExtra("passengerTel", passenger.getHouseName());
				modifyIntent.putExtra("passengerSex", passenger.getOrderNo());
				modifyIntent.putExtra("passengerAge", passenger.getHouseId());
				modifyIntent.putExtra("passengerTags", passenger.getSignStatus());
				modifyIntent.putExtra("passengerRentType", passenger.getAgencyName());
				modifyIntent.putExtra("passengerStratPrice", passenger.getTenantName());
				modifyIntent.putExtra("passengerEndPrice", passenger.getTenantPhone());
				modifyIntent.putExtra("passengerJob", passenger.getContractUrl());
				modifyIntent.putExtra("passengerHopeArea", passenger.getPaidAmount());
			}
		}
		this.activity.startActivity(modifyIntent);
	}
}
