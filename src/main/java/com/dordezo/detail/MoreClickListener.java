/*
 * Passes every click to HouseInformationZoom.cancelFocus for the activity given at construction.
 */
package com.dordezo.detail;

import android.view.View;

final class MoreClickListener
		implements View.OnClickListener {
	final HouseInformationZoom activity;

	MoreClickListener(HouseInformationZoom a) {
		this.activity = a;
	}

	public final void onClick(View view) {
		HouseInformationZoom.cancelFocus(this.activity);
	}
}
