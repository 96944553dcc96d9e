/*
 * Opens ShareDialog on each click with the activity's sellId, roomId and rewardId. These are read
 * at click time, not at construction, so later changes to them are picked up.
 */
package com.dordezo.detail;

import android.view.View;

import com.dordezo.view.ShareDialog;

final class ShareButtonListener
		implements View.OnClickListener {
	final HouseInformationZoom activity;

	ShareButtonListener(HouseInformationZoom a) {
		this.activity = a;
	}

	public final void onClick(View view) {
		ShareDialog.show(this.activity, this.activity.sellId, activity.roomId,
				activity.rewardId);
	}
}
