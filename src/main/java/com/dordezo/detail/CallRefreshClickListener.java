/*
 * Restarts the call list from page 1 when clicked, storing the index on the activity before
 * loadCalls reads it.
 */
package com.dordezo.detail;

import android.view.View;

final class CallRefreshClickListener implements View.OnClickListener {
	final CallHistory history;
	
	CallRefreshClickListener(CallHistory history) {
		this.history = history;
	}
	
	@Override
	public final void onClick(View v) {
		history.pageIndex = 1;
		history.loadCalls(history.pageIndex);
	}
}
