/*
 * Attached to the modify entry of the option dialog that PassengerOptionClickListener builds. On
 * click, it opens ModifyPassengerInfo with eleven values from the row's item and then dismisses
 * that dialog. The adapter and its shared dialog field are reached through the listener passed in.
 */
package com.dordezo.adapter;

import android.content.Intent;
import android.view.View;

import com.dordezo.user.ModifyPassengerInfo;

final class ModifyPassengerDialogClickListener implements View.OnClickListener {

	final PassengerOptionClickListener listener;
	private final int position;

	ModifyPassengerDialogClickListener(PassengerOptionClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		//modify detail
		//修改客户信息
		Intent modifyIntent = new Intent(listener.adapter.context, ModifyPassengerInfo.class);

		// The eleven keys and getters match ModifyPassengerClickListener line for line, so both
		// routes give the edit screen the same values.
		modifyIntent.putExtra("passengerId", listener.adapter.items.get(position).getStartDate());
		modifyIntent.putExtra("passengerName", listener.adapter.items.get(position).getOrderId());
		modifyIntent.putExtra("passengerTel", listener.adapter.items.get(position).getHouseName());
		modifyIntent.putExtra("passengerSex", listener.adapter.items.get(position).getOrderNo());
		modifyIntent.putExtra("passengerAge", listener.adapter.items.get(position).getHouseId());
		modifyIntent.putExtra("passengerTags", listener.adapter.items.get(position).getSignStatus());
		modifyIntent.putExtra("passengerRentType", listener.adapter.items.get(position).getAgencyName());
		modifyIntent.putExtra("passengerStratPrice", listener.adapter.items.get(position).getTenantName());
		modifyIntent.putExtra("passengerEndPrice", listener.adapter.items.get(position).getTenantPhone());
		modifyIntent.putExtra("passengerJob", listener.adapter.items.get(position).getContractUrl());
		modifyIntent.putExtra("passengerHopeArea", listener.adapter.items.get(position).getPaidAmount());

		// adapter.dialog is the dialog that PassengerOptionClickListener stored just before
		// attaching this listener. The option dialog therefore closes once the edit screen starts,
		// unless a click on another row has since replaced it.
		listener.adapter.context.startActivity(modifyIntent);

		//dismiss dialog
		listener.adapter.dialog.dismiss();
	}
}
