package com.dordezo.utils;

import android.app.Activity;
import android.view.Display;
import android.view.WindowManager;

public final class DisplayUtils {
	public static Display getDisplay(final Activity activity) {
		// "window" is the value of Context.WINDOW_SERVICE.
		return ((WindowManager) activity.getSystemService("window"))
				.getDefaultDisplay();
	}
}
