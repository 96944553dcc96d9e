/*
 * Back click handler that closes the account screen by finishing it.
 */
package com.dordezo.activity;

import android.view.View;

final class MyAccountBackClick implements View.OnClickListener {

    final MyAccountActivity activity;

	MyAccountBackClick(MyAccountActivity mainActivity) {
        activity = mainActivity;
    }

	@Override
	public void onClick(View view) {
        activity.finish();
	}
}
