/*
 * Status bar helpers for an activity's window: switching between dark and light icons, making the
 * bar translucent so the layout runs under it, and reading the bar's height.
 */
package com.dordezo.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏设置
 */
public class StatusBarUtil {

	/** dark 为 true 时状态栏用深色图标 */
	public static void setStatusBarMode(boolean dark, Activity activity) {
		// The light status bar flag exists from API 23; on older systems the call does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decor = activity.getWindow().getDecorView();
			int flags = decor.getSystemUiVisibility();
			// Only that one bit changes; every other system UI flag already set is kept.
			decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
					: flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	/** 透明状态栏，内容延伸到状态栏下 */
	public static void setTransparent(boolean transparent, Activity activity) {
		if (transparent) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// Asks the system for its status_bar_height dimension; when it is not found the height is
		// 0.
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
