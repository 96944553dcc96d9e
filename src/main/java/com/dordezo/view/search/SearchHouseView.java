/*
 * Empty RelativeLayout that only stores its context and adds no children.
 */
package com.dordezo.view.search;

import android.content.Context;
import android.widget.RelativeLayout;

public class SearchHouseView extends RelativeLayout {
	private Context cxt;

	public SearchHouseView(Context context) {
		super(context);
		cxt = context;
	}
}
