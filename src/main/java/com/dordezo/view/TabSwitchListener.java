/*
 * BottomTabWidget calls it after it has recoloured the tapped tab.
 */
package com.dordezo.view;

/**
 * Told the index (0 to 3) of the bottom tab the user picked.
 */
public interface TabSwitchListener {
	void switchTab(int position);
}
