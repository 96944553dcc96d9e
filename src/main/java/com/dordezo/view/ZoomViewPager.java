/*
 * Support ViewPager subclass whose two constructors only pass through; paging, touch and layout
 * are ViewPager's own.
 */
package com.dordezo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Full-screen pager of the photo viewer.
 */
public class ZoomViewPager extends ViewPager {

	public ZoomViewPager(Context context) {
		super(context);
	}

	public ZoomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
