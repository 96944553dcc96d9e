/*
 * Logs the push SDK's result for an alias registration and, when the result is the timeout code
 * 6002, schedules the same alias to be sent again if the device has a network connection.
 */
package com.dordezo.broker;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.dordezo.jpush.NetworkUtil;

import java.util.Set;

final class AliasCallback implements TagAliasCallback {

	final MainActivity activity;

	AliasCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void gotResult(int code, String alias, Set<String> tags) {
		String logs;
		switch (code) {
		case 0:
			logs = "Set tag and alias success";
			Log.i(activity.TAG, logs);
			break;

		case 6002:
			logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
			Log.i(activity.TAG, logs);
			if (NetworkUtil.isConnected(activity.getApplicationContext())) {
				// 1000 * 60 = 60 000 ms later, MessageHandler sends this alias again with this
				// same callback, so each further timeout schedules another retry.
				activity.handler.sendMessageDelayed(activity.handler.obtainMessage(MainActivity.MSG_SET_ALIAS, alias), 1000 * 60);
			} else {
				Log.i(activity.TAG, "No network");
			}
			break;

		default:
			logs = "Failed with errorCode = " + code;
			Log.e(activity.TAG, logs);
		}
	}
}
