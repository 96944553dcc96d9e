/*
 * Runs push registration requests posted to MainActivity's handler. An alias message calls the
 * push SDK with its string alias and no tags, and a tags message calls it with its tag set and no
 * alias. Each call passes the matching callback, which may repost the message on timeout.
 */
package com.dordezo.broker;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

final class MessageHandler extends Handler {

	final MainActivity activity;

	MessageHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case MainActivity.MSG_SET_ALIAS:
			Log.d(activity.TAG, "Set alias in handler.");
			JPushInterface.setAliasAndTags(activity.getApplicationContext(), (String) msg.obj, null, activity.aliasCallback);
			break;

		case MainActivity.MSG_SET_TAGS:
			Log.d(activity.TAG, "Set tags in handler.");
			JPushInterface.setAliasAndTags(activity.getApplicationContext(), null, (Set<String>) msg.obj, activity.tagCallback);
			break;

		default:
			Log.i(activity.TAG, "Unhandled msg - " + msg.what);
		}
	}
}
