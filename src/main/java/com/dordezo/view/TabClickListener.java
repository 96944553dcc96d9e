/*
 * One instance per tab of BottomTabWidget, holding that tab's fixed index 0 to 3 and passing it to
 * onTabClicked on every tap.
 */
package com.dordezo.view;

import android.view.View;

/**
 * Click on one tab of the BottomTabWidget.
 */
final class TabClickListener implements View.OnClickListener {
	final BottomTabWidget widget;
	private final int index;

	TabClickListener(BottomTabWidget widget, int index) {
		this.widget = widget;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		widget.onTabClicked(index);
	}
}
