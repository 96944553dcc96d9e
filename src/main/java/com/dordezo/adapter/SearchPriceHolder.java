/*
 * Caches the title text view of one price row and its owning adapter.
 */
package com.dordezo.adapter;

import android.widget.TextView;

final class SearchPriceHolder {
	
	final SearchPriceAdapter adapter;
	
	SearchPriceHolder(SearchPriceAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView titleView;
}
