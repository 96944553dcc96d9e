/*
 * Back click handler that closes the message management screen by finishing it.
 */
package com.dordezo.activity;

import android.view.View;

final class MessageBackClick implements View.OnClickListener {

    final MessageManageActivity activity;

	MessageBackClick(MessageManageActivity mainActivity) {
        activity = mainActivity;
    }

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
