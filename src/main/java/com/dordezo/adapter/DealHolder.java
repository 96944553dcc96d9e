/*
 * Plain field bag for one deal row: the adapter fills the views once after inflating and reads
 * them back on reuse. houseAddressTv is an XRTextView, not a plain TextView.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.view.XRTextView;

/**
 * Cached row views for DealAdapter (my_deal_item), stored as the row's tag.
 */
final class DealHolder {
	ImageView housePhotoIv;
	XRTextView houseAddressTv;
	TextView housePriceTv;
	TextView showRewardTv;
	TextView renterNameTv;
	TextView renterTelTv;
	TextView companyTv;
	TextView contractNumTv;
	TextView contractStateTv;
	TextView houseSourceNumTv;
	TextView contractFinishDateTv;
	TextView contractStartTimeTv;
	final DealAdapter adapter;

	DealHolder(DealAdapter adapter) {
		this.adapter = adapter;
	}
}
