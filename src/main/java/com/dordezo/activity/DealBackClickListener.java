/*
 * Closes the deal list screen: a click finishes the MyDealActivity this listener was built with.
 */
package com.dordezo.activity;

import android.view.View;

final class DealBackClickListener implements android.view.View.OnClickListener {

	final MyDealActivity activity;

	DealBackClickListener(MyDealActivity dealActivity) {
		this.activity = dealActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
