/*
 * setListener calls createPinnedHeader once; configureHeader runs on every scroll with the top
 * group's index.
 */
package com.dordezo.view;

import android.view.View;

/**
 * Supplies the header pinned on top of a PinnedHeaderExpandableListView and fills it for a group.
 */
public interface PinnedHeaderAdapter {
	View createPinnedHeader();

	void configureHeader(View header, int groupPosition);
}
