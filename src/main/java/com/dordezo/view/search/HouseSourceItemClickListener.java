package com.dordezo.view.search;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles the listing-source choice and reports the option's text field.
 */
final class HouseSourceItemClickListener implements AdapterView.OnItemClickListener {
    final SearchBarViewHouseSource view;

    HouseSourceItemClickListener(SearchBarViewHouseSource instance) {
        view = instance;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView,
                                  View paramView, int paramInt, long paramLong) {
        // Index 0, "我的房源", counts as no selection, like the default.
        if (paramInt == 0) {
            view.hasUserSelection = false;
        } else {
            view.hasUserSelection = true;
        }
        // Without a listener, neither the index nor the highlight changes.
        if (view.selectListener != null) {
            view.selectedIndex = paramInt;
            view.adapter.setSelectedPosition(view.selectedIndex);
            view.selectListener.onSelected(view.items.get(view.selectedIndex).text);
        }
    }
}
