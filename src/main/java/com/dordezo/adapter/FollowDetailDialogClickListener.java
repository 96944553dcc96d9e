/*
 * Starts FollowDetail for one row's item and then closes the adapter's option dialog. It uses the
 * context, items and dialog that the adapter holds.
 */
package com.dordezo.adapter;

import android.content.Intent;
import android.view.View;

import com.dordezo.detail.FollowDetail;

/**
 * Follow-detail action inside the option dialog; it reaches the adapter through listener.adapter.
 */
final class FollowDetailDialogClickListener implements View.OnClickListener {

	final PassengerOptionClickListener listener;
	/**
	 * Index into adapter.items, fixed at construction; it must still be a valid index when the tap
	 * arrives.
	 */
	private final int position;

	FollowDetailDialogClickListener(PassengerOptionClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		//跟进详情
		//跳转到跟进详情页
		Intent detailIntent = new Intent(listener.adapter.context, FollowDetail.class);
		// Uses the same "mobile" key and getHouseName() value as FollowHistoryClickListener.
		detailIntent.putExtra("mobile", listener.adapter.items.get(position).getHouseName());

		listener.adapter.context.startActivity(detailIntent);

		//dismiss dialog
		listener.adapter.dialog.dismiss();
	}
}
