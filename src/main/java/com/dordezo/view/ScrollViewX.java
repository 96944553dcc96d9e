/*
 * ScrollView with one extra field, a HouseActionListener replaced on each setScrollViewListener
 * call; scrolling and layout are ScrollView's own.
 */
package com.dordezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that keeps the listener of the screen it scrolls.
 */
public class ScrollViewX extends ScrollView {
	private HouseActionListener scrollViewListener;

	public ScrollViewX(Context context) {
		super(context);
	}

	public ScrollViewX(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(HouseActionListener listener) {
		this.scrollViewListener = listener;
	}
}
