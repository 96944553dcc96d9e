/*
 * Turns a click in the house-source list into a selection. Row 0 clears hasUserSelection and any
 * other row sets it; then the row is highlighted and its text code is reported.
 */
package com.dordezo.view.search;

import android.view.View;
import android.widget.AdapterView;

final class HouseSourceItemClickListener implements AdapterView.OnItemClickListener {
    final SearchBarViewHouseSource view;

    HouseSourceItemClickListener(SearchBarViewHouseSource instance) {
        view = instance;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
                                  View itemView, int position, long id) {
        if (position == 0) {
            view.hasUserSelection = false;
        } else {
            view.hasUserSelection = true;
        }
        // With no listener set, only the flag changes; the stored index and the highlight stay as
        // they were.
        if (view.selectListener != null) {
            view.selectedIndex = position;
            view.adapter.setSelectedPosition(view.selectedIndex);
            view.selectListener.onSelected(view.items.get(view.selectedIndex).text);
        }
    }
}
