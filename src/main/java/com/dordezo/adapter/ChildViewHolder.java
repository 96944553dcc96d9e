/*
 * Caches the six TextViews of one bill row, so getChildView skips findViewById when it reuses a
 * row view.
 */
package com.dordezo.adapter;

import android.widget.TextView;

final class ChildViewHolder {
	final AccountExpandableAdapter adapter;
	TextView itemId;
	TextView accountType;
	TextView houseAddress;
	TextView accountDate;
	TextView showStyle;
	TextView showMoney;
	
	ChildViewHolder(AccountExpandableAdapter accountExpandableAdapter) {
		adapter = accountExpandableAdapter;
	}
}
