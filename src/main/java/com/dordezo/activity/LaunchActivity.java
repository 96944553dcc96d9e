/*
 * Shows the launch screen and, 1500 ms after creation, runs LaunchDelayTask on the main thread.
 * routeToNextScreen picks the next screen from stored preferences. A stored token sends a monitor
 * request and opens the main screen. Otherwise, a "fistFlag" value other than "no" opens the
 * welcome screen, and "no" opens login. Each branch finishes this activity and then uses
 * navigateTo, so the launch screen is not kept on the back stack.
 */
package com.dordezo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.dordezo.broker.MainActivity;
import com.dordezo.broker.WelcomeActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.user.UserLogin;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.SharedPreferencesUtil;
import com.loopj.android.http.RequestParams;

public class LaunchActivity extends Activity {

	SharedPreferencesUtil prefs;

	// Opens the main screen when a token is stored, else the welcome or login screen
	static void routeToNextScreen(LaunchActivity activity) {
		// An empty or missing token both count as logged out and fall through to the flag check.
		if (!TextUtils.isEmpty(activity.prefs.getString("token"))) {
			// The request is started before finish(), and its handler receives both this activity
			// and the context.
			activity.sendItemMonitor(activity, activity.prefs.getString("token"));
			activity.finish();
			activity.navigateTo(MainActivity.class);
		} else if (!new SharedPreferencesUtil(activity).getString("fistFlag").equals("no")) {
			activity.finish();
			activity.navigateTo(WelcomeActivity.class);
		} else {
			activity.finish();
			activity.navigateTo(UserLogin.class);
		}
	}

	final void navigateTo(Class<?> target) {
		startActivity(new Intent(this, target));
		// Must follow startActivity directly for the custom slide-left animations to replace the
		// default transition.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	public final void sendItemMonitor(Context context, String token) {
		RequestParams params = new RequestParams();
		params.put("token", token);
		HttpHelper.request("https://b.service.example/offer/customer/new-item-monitor", params,
				new MonitorResultHandler(this, context));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = new SharedPreferencesUtil(this);
		new Handler().postDelayed(new LaunchDelayTask(this), 1500L);
		// The translucent status bar flag only exists from KitKat (API 19), so older devices keep
		// the normal bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow()
					.setFlags(
							WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
							WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}
}
