/*
 * Caches a month row's title and arrow image so getGroupView can rebind a recycled row without
 * lookups.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GroupViewHolder {
	final AccountExpandableAdapter adapter;
	TextView title;
	ImageView icon;
	
	GroupViewHolder(AccountExpandableAdapter accountExpandableAdapter) {
		adapter = accountExpandableAdapter;
	}
}
