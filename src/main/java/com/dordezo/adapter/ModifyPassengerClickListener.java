package com.dordezo.adapter;

import android.content.Intent;
import android.view.View;

import com.dordezo.model.ContractOrder;
import com.dordezo.user.ModifyPassengerInfo;

/**
 * Opens the modify screen for the row at position, then closes the option dialog that is currently
 * stored on the adapter.
 */
final class ModifyPassengerClickListener implements View.OnClickListener {

	/**
	 * Fixed when the listener is built; if items shrinks afterwards, get(position) throws
	 * IndexOutOfBoundsException.
	 */
	private final int position;
	final PassengerOptionDialogListener holder;

	ModifyPassengerClickListener(PassengerOptionDialogListener holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		//修改客户信息
		Intent intent = new Intent(holder.adapter.context, ModifyPassengerInfo.class);

		// These key strings are what the started screen reads, so renaming one here needs the same
		// change on the reading side.
		intent.putExtra("passengerId", ((ContractOrder) holder.adapter.items.get(position)).getStartDate());
		intent.putExtra("passengerName", ((ContractOrder) holder.adapter.items.get(position)).getOrderId());
		intent.putExtra("passengerTel", ((ContractOrder) holder.adapter.items.get(position)).getHouseName());
		intent.putExtra("passengerSex", ((ContractOrder) holder.adapter.items.get(position)).getOrderNo());
		intent.putExtra("passengerAge", ((ContractOrder) holder.adapter.items.get(position)).getHouseId());
		intent.putExtra("passengerTags", ((ContractOrder) holder.adapter.items.get(position)).getSignStatus());
		intent.putExtra("passengerRentType", ((ContractOrder) holder.adapter.items.get(position)).getAgencyName());
		intent.putExtra("passengerStratPrice", ((ContractOrder) holder.adapter.items.get(position)).getTenantName());
		intent.putExtra("passengerEndPrice", ((ContractOrder) holder.adapter.items.get(position)).getTenantPhone());
		intent.putExtra("passengerJob", ((ContractOrder) holder.adapter.items.get(position)).getContractUrl());
		intent.putExtra("passengerHopeArea", ((ContractOrder) holder.adapter.items.get(position)).getPaidAmount());

		// The dismiss happens only after startActivity returns; an exception there leaves the
		// dialog open.
		holder.adapter.context.startActivity(intent);

		//dismiss dialog
		holder.adapter.dialog.dismiss();
	}
}
