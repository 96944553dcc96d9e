/*
 * Pixel helpers: dpToPx uses the system display density rather than an activity's, and
 * screenHeight reads the height of the activity's default display.
 */
package com.dordezo.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the entrance animations.
 */
public final class UiUtils {

	/**
	 * dp to px by the screen density, rounded.
	 */
	public static int dpToPx(int dp) {
		// Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 plus 0.5,
		// so 28 px.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
	}

	public static int screenHeight(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}
}
