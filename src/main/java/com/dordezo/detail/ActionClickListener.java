/*
 * Passes every click to HouseInformationZoom.focusHouse for the activity given at construction.
 */
package com.dordezo.detail;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
	final HouseInformationZoom activity;

	ActionClickListener(HouseInformationZoom a) {
		this.activity = a;
	}

	public final void onClick(View view) {
		HouseInformationZoom.focusHouse(this.activity);
	}
}
