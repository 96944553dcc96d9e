/*
 * Returns the typed description to the calling screen as RESULT_OK and closes this screen.
 */
package com.dordezo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Timer;

final class UserDescSaveClickListener implements View.OnClickListener {

	final UserDescActivity activity;

	UserDescSaveClickListener(final UserDescActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// The keyboard hide runs after the delay, while setResult and finish below run at once.
		new Timer().schedule(new UserDescHideKeyboardTask(this), 300);
		final Intent intent = new Intent();
		intent.putExtra("userDesc", this.activity.descEt.getText().toString());
		// The description travels under the key "userDesc".
		this.activity.setResult(Activity.RESULT_OK, intent);
		this.activity.finish();
	}
}
