/*
 * Reads the app's version name from the package manager, returning an empty string when the
 * package lookup fails.
 */
package com.dordezo.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersion {
	/**
	 * 当前应用的版本名，取不到时为空串
	 */
	public static String getVersionName(final Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}
}
