/*
 * Cancel listener for the call history dialog that keeps a reference to the activity but does
 * nothing on cancel.
 */
package com.dordezo.detail;

import android.content.DialogInterface;

final class CallCancelListener implements DialogInterface.OnCancelListener {
	final CallHistory history;
	
	CallCancelListener(CallHistory history) {
		this.history = history;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		
	}
}
