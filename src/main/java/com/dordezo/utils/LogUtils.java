/*
 * Writes info-level log lines under the fixed tag "LogUtils", with the caller's tag folded into
 * the text, e.g. logInfo("Net", "ok") logs "Net-->ok".
 */
package com.dordezo.utils;

import android.util.Log;

public final class LogUtils {
	public static void logInfo(final String tag ,final String logInfo){
		Log.i("LogUtils", new StringBuilder().append(tag).append("-->").append(logInfo).toString());
	}
}
