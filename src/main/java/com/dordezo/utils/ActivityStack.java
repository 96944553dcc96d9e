/*
 * Keeps a static list of activities registered through the singleton's addActivity, and finishes
 * one of them or all of them. The list is shared across the whole process.
 */
package com.dordezo.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的activity
 */
public class ActivityStack {
	private static final ActivityStack instance = new ActivityStack();
	private static final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityStack getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void finishActivity(Activity activity) {
		activities.remove(activity);
		activity.finish();
	}

	public static void finishAll() {
		// A copy is iterated, so the list can change during the loop without breaking it.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		clearStack();
	}

	public static void clearStack() {
		activities.clear();
	}

	/** 关闭所有页面 */
	public static void exitApp() {
		finishAll();
	}
}
