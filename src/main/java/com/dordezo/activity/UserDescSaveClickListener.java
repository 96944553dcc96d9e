package com.dordezo.activity;

import android.content.Intent;
import android.view.View;

import java.util.Timer;

/**
 * Returns the entered description to the caller and closes the screen.
 */
final class UserDescSaveClickListener implements View.OnClickListener {

	final UserDescActivity activity;

	UserDescSaveClickListener(final UserDescActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// The keyboard is hidden 300 ms later on a Timer thread, after finish() below has already
		// run.
		new Timer().schedule(new UserDescHideKeyboardTask(this), 300);
		final Intent intent = new Intent();
		intent.putExtra("userDesc", this.activity.descEt.getText().toString());
		// -1 is Activity.RESULT_OK. The description travels under the key "userDesc".
		this.activity.setResult(-1, intent);
		this.activity.finish();
	}
}
