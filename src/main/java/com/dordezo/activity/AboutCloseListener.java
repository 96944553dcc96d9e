/*
 * Closes the about screen when its view is clicked, by finishing the activity passed to the
 * constructor.
 */
package com.dordezo.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class AboutCloseListener implements OnClickListener {

	final AboutHizufangActivity activity;

	AboutCloseListener(AboutHizufangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
