/*
 * Flips the selected flag of the row at the stored position when the option dialog is dismissed,
 * then redraws the list.
 */
package com.dordezo.detail;

import android.content.DialogInterface;

final class CallItemDismissListener implements DialogInterface.OnDismissListener {
	final CallItemClickListener owner;
	private final int position;
	
	CallItemDismissListener(CallItemClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		// A row that the click listener set to true returns to false here, so the highlight lasts
		// only while the dialog is open.
		if (owner.history.records.get(position).selected) {
			owner.history.records.get(position).selected = false;
		} else {
			owner.history.records.get(position).selected = true;
		}
		owner.history.adapter.notifyDataSetChanged();
	}
}
