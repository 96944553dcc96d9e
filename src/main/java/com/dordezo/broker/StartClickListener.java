/*
 * Handles the start button on the last welcome page: it stores the preference "fistFlag" as "no",
 * opens the login screen and finishes the welcome activity so that back does not return to it.
 */
package com.dordezo.broker;

import android.content.Intent;
import android.view.View;

import com.dordezo.user.UserLogin;
import com.dordezo.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

final class StartClickListener implements View.OnClickListener {

	final WelcomeActivity activity;

	StartClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Map<String, String> map = new HashMap<>();
		map.put("fistFlag","no");
		new SharedPreferencesUtil(activity).saveAll(map);
		Intent intent = new Intent(activity, UserLogin.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
