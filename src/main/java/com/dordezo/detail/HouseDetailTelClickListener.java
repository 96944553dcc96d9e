/*
 * Click listener that reads the detail screen's tel view at tap time. It hands that text and the
 * screen to CommonUtils.dial.
 */
package com.dordezo.detail;

import android.view.View;

import com.dordezo.utils.CommonUtils;

/**
 * Dials the customer's phone number shown on the appointment detail.
 */
final class HouseDetailTelClickListener implements View.OnClickListener {
	final AppiontmentHouseDetail detail;

	HouseDetailTelClickListener(AppiontmentHouseDetail detail) {
		this.detail = detail;
	}

	@Override
	public final void onClick(View v) {
		CommonUtils.dial(detail.tel.getText().toString(), detail);
	}
}
