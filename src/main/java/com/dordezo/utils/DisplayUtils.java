/*
 * Looks up the default Display through the activity's WindowManager, as used by OfflineDialog to
 * size its content from the screen width.
 */
package com.dordezo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public final class DisplayUtils {
	public static Display getDisplay(final Activity activity) {
		return ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
	}
}
