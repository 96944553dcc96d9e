package com.dordezo.adapter;

import android.content.Intent;
import android.view.View;

import com.dordezo.detail.FollowDetail;
import com.dordezo.model.ContractOrder;

/**
 * Follow-detail action inside the option dialog; it reaches the adapter through holder.holder.
 */
final class FollowDetailDialogClickListener implements View.OnClickListener {

	final PassengerOptionClickListener holder;
	private final int position;

	FollowDetailDialogClickListener(PassengerOptionClickListener adapter, int position) {
		holder = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		//跟进详情
		//跳转到跟进详情页
		Intent detailIntent = new Intent(holder.holder.context, FollowDetail.class);
		// Uses the same "mobile" key and getHouseName() value as FollowHistoryClickListener.
		detailIntent.putExtra("mobile", ((ContractOrder) holder.holder.items.get(position)).getHouseName());

		holder.holder.context.startActivity(detailIntent);

		//dismiss dialog
		holder.holder.dialog.dismiss();
	}
}
