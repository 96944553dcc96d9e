package com.dordezo.activity;

import android.content.Intent;
import android.view.View;

import com.dordezo.user.ModifyPassengerInfo;

/**
 * Opens the passenger edit screen with no extras. This screen stays on the back stack.
 */
final class PassengerModifyClickListener implements View.OnClickListener {

	final SearchPassengerResultActivity activity;

	PassengerModifyClickListener(final SearchPassengerResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent modifyIntent = new Intent(this.activity, ModifyPassengerInfo.class);
		this.activity.startActivity(modifyIntent);
	}
}
