/*
 * Inflates its own layout and wires one click handler per tab; a tap goes through onTabClicked,
 * which recolours first and then calls the listener, while selectTab and setTabChecked change the
 * look without notifying anyone.
 */
package com.dordezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordezo.broker.reward.R;

/**
 * Bottom bar of the main screen with four tabs: home, houses, customers, mine. A tap highlights the
 * tab and tells the TabSwitchListener its index; each tab can carry a dot for new items.
 */
public class BottomTabWidget extends LinearLayout {

	/**
	 * The three arrays are parallel: index 0 to 3 is home, house, passenger, mine, and every
	 * index-based method finds the same tab in each.
	 */
	private static final int[] TAB_IDS = { R.id.rl_tab_home, R.id.rl_tab_house, R.id.rl_tab_passenger, R.id.rl_tab_mine };
	private static final int[] TEXT_IDS = { R.id.tv_tab_home, R.id.tv_tab_house, R.id.tv_tab_passenger, R.id.tv_tab_mine };
	private static final int[] DOT_IDS = { R.id.iv_tab_home_dot, R.id.iv_tab_house_dot, R.id.iv_tab_passenger_dot, R.id.iv_tab_mine_dot };

	private TabSwitchListener listener;

	public BottomTabWidget(Context context) {
		super(context);
		initView(context);
	}

	public BottomTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// Attaches the layout's views to this widget, so the ids below are found among its
		// children.
		LayoutInflater.from(context).inflate(R.layout.view_bottom_tab_widget, this, true);
		for (int i = 0; i < TAB_IDS.length; i++) {
			findViewById(TAB_IDS[i]).setOnClickListener(new TabClickListener(this, i));
		}
	}

	public final void setOnTabSwitchListener(TabSwitchListener listener) {
		this.listener = listener;
	}

	/**
	 * Highlights the tab at index; the others go grey.
	 */
	public final void selectTab(Context context, int index) {
		// Any index outside 0 to 3 greys out every tab.
		for (int i = 0; i < TEXT_IDS.length; i++) {
			((TextView) findViewById(TEXT_IDS[i])).setTextColor(context.getResources()
					.getColor(i == index ? R.color.system_bar : R.color.slategrey));
		}
	}

	/**
	 * Shows or hides the new-item dot of the tab at index.
	 */
	public final void setTabChecked(int index, boolean checked) {
		// index must be 0 to 3, or the array lookup throws.
		findViewById(DOT_IDS[index]).setVisibility(checked ? View.VISIBLE : View.GONE);
	}

	final void onTabClicked(int index) {
		selectTab(getContext(), index);
		// With no listener set, a tap only changes colours.
		if (listener != null) {
			listener.switchTab(index);
		}
	}
}
