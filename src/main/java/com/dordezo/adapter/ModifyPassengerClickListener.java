/*
 * On click, opens ModifyPassengerInfo with eleven values from the PassengerAdapter item at the
 * stored position, then closes the adapter's current dialog. The adapter is reached through the
 * PassengerOptionDialogListener given at construction.
 */
package com.dordezo.adapter;

import android.content.Intent;
import android.view.View;

import com.dordezo.user.ModifyPassengerInfo;

final class ModifyPassengerClickListener implements View.OnClickListener {

	private final int position;
	final PassengerOptionDialogListener listener;

	ModifyPassengerClickListener(PassengerOptionDialogListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		//修改客户信息
		Intent intent = new Intent(listener.adapter.context, ModifyPassengerInfo.class);

		// Each extra reads the item from the list again. ModifyPassengerInfo receives the key
		// named on each line, filled from the getter on that same line.
		intent.putExtra("passengerId", listener.adapter.items.get(position).getStartDate());
		intent.putExtra("passengerName", listener.adapter.items.get(position).getOrderId());
		intent.putExtra("passengerTel", listener.adapter.items.get(position).getHouseName());
		intent.putExtra("passengerSex", listener.adapter.items.get(position).getOrderNo());
		intent.putExtra("passengerAge", listener.adapter.items.get(position).getHouseId());
		intent.putExtra("passengerTags", listener.adapter.items.get(position).getSignStatus());
		intent.putExtra("passengerRentType", listener.adapter.items.get(position).getAgencyName());
		intent.putExtra("passengerStratPrice", listener.adapter.items.get(position).getTenantName());
		intent.putExtra("passengerEndPrice", listener.adapter.items.get(position).getTenantPhone());
		intent.putExtra("passengerJob", listener.adapter.items.get(position).getContractUrl());
		intent.putExtra("passengerHopeArea", listener.adapter.items.get(position).getPaidAmount());

		// The screen is started first and the dialog is dismissed afterwards. The dialog is taken
		// from the adapter's shared field at click time, so that field must have been set by then.
		listener.adapter.context.startActivity(intent);

		//dismiss dialog
		listener.adapter.dialog.dismiss();
	}
}
