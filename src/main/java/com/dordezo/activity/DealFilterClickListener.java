/*
 * Applies a status filter chosen in the deal filter popup. It highlights the tapped row, clears
 * the other five, stores the matching status code and reloads deals from page 1. It then closes
 * the popup.
 */
package com.dordezo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.broker.reward.R;

final class DealFilterClickListener implements OnClickListener {

	final MyDealActivity activity;

	DealFilterClickListener(MyDealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Page is reset before the switch. An id that matches no case still leaves page at 1, with
		// no reload, and the popup still closes below.
		activity.page = 1;
		// Status codes stored per row: linear_all an empty string, linear_status "4",
		// linear_status1 "5", linear_status2 "-2", linear_status3 "-1", linear_status4 "-3".
		switch (v.getId()) {
		case R.id.linear_all:
			activity.filterPopup.select(R.id.linear_all);
			activity.filterPopup.unselect(R.id.linear_status);
			activity.filterPopup.unselect(R.id.linear_status1);
			activity.filterPopup.unselect(R.id.linear_status2);
			activity.filterPopup.unselect(R.id.linear_status3);
			activity.filterPopup.unselect(R.id.linear_status4);
			activity.status = "";
			// status is kept on the activity, so refreshes and paging through DealRefreshListener
			// reuse the same filter.
			activity.loadDeals(activity.page, activity.status);
			break;
		case R.id.linear_status:
			// Each case selects one row and unselects the five others, so exactly one row stays
			// highlighted.
			activity.filterPopup.select(R.id.linear_status);
			activity.filterPopup.unselect(R.id.linear_all);
			activity.filterPopup.unselect(R.id.linear_status1);
			activity.filterPopup.unselect(R.id.linear_status2);
			activity.filterPopup.unselect(R.id.linear_status3);
			activity.filterPopup.unselect(R.id.linear_status4);
			activity.status = "4";
			activity.loadDeals(activity.page, activity.status);
			break;
		case R.id.linear_status1:
			activity.filterPopup.select(R.id.linear_status1);
			activity.filterPopup.unselect(R.id.linear_all);
			activity.filterPopup.unselect(R.id.linear_status);
			activity.filterPopup.unselect(R.id.linear_status2);
			activity.filterPopup.unselect(R.id.linear_status3);
			activity.filterPopup.unselect(R.id.linear_status4);
			activity.status = "5";
			activity.loadDeals(activity.page, activity.status);
			break;
		case R.id.linear_status2:
			activity.filterPopup.select(R.id.linear_status2);
			activity.filterPopup.unselect(R.id.linear_all);
			activity.filterPopup.unselect(R.id.linear_status1);
			activity.filterPopup.unselect(R.id.linear_status);
			activity.filterPopup.unselect(R.id.linear_status3);
			activity.filterPopup.unselect(R.id.linear_status4);
			activity.status = "-2";
			activity.loadDeals(activity.page, activity.status);
			break;
		case R.id.linear_status3:
			activity.filterPopup.select(R.id.linear_status3);
			activity.filterPopup.unselect(R.id.linear_all);
			activity.filterPopup.unselect(R.id.linear_status1);
			activity.filterPopup.unselect(R.id.linear_status2);
			activity.filterPopup.unselect(R.id.linear_status);
			activity.filterPopup.unselect(R.id.linear_status4);
			activity.status = "-1";
			activity.loadDeals(activity.page, activity.status);
			break;
		case R.id.linear_status4:
			activity.filterPopup.select(R.id.linear_status4);
			activity.filterPopup.unselect(R.id.linear_all);
			activity.filterPopup.unselect(R.id.linear_status1);
			activity.filterPopup.unselect(R.id.linear_status2);
			activity.filterPopup.unselect(R.id.linear_status3);
			activity.filterPopup.unselect(R.id.linear_status);
			activity.status = "-3";
			activity.loadDeals(activity.page, activity.status);
			break;
		}
		// Dismisses after every tap, including taps on ids outside the six cases.
		activity.filterPopup.dismiss();
	}
}
