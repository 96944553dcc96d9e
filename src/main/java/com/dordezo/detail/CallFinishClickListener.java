/*
 * Closes the call history activity by calling finish when the attached view is clicked.
 */
package com.dordezo.detail;

import android.view.View;

final class CallFinishClickListener implements View.OnClickListener {
	final CallHistory history;
	
	CallFinishClickListener(CallHistory history) {
		this.history = history;
	}
	
	@Override
	public final void onClick(View v) {
		history.finish();
	}
}
