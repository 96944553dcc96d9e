/*
 * Returns the filter form to the screen that opened it. The broker name, houses name and sell id
 * texts are copied into the activity's searchParams, which is sent back under the extra key data.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.view.View;

final class SearchFilterConfirmClickListener implements android.view.View.OnClickListener {

	final SearchHouseFilterActivity activity;

	SearchFilterConfirmClickListener(SearchHouseFilterActivity filterActivity) {
		this.activity = filterActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.searchParams.name = this.activity.brokerNameEt.getText().toString();
		this.activity.searchParams.value = this.activity.housesNameEt.getText().toString();
		this.activity.searchParams.remark = this.activity.sellIdEt.getText().toString();
		Intent data = new Intent();
		data.putExtra("data", this.activity.searchParams);
		// The result code is 10, not RESULT_OK, so the caller must check for 10 to receive the
		// filter.
		this.activity.setResult(10, data);
		this.activity.finish();
	}
}
