/*
 * Reacts to a tap in the house-status list. Row 0 counts as no selection and any other row as a
 * user choice. The tapped row is highlighted in the adapter and its statusCode is passed to the
 * owner's selectListener.
 */
package com.dordezo.view.search;

import android.view.View;
import android.widget.AdapterView;

/**
 * 房源状态过滤item点击
 */
final class HouseStatusItemClickListener implements AdapterView.OnItemClickListener {
    final SearchBarViewHouseStatus owner;

    HouseStatusItemClickListener(SearchBarViewHouseStatus houseStatus) {
        owner = houseStatus;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // hasUserSelection is set before the null check, so it changes even when no listener is
        // registered.
        if (position == 0) {
            owner.hasUserSelection = false;
        } else {
            owner.hasUserSelection = true;
        }
        // Without a listener, the selected index and highlight stay as they were.
        if (owner.selectListener != null) {
            owner.selectedIndex = position;
            owner.adapter.setSelectedPosition(owner.selectedIndex);
            owner.selectListener.onSelected(owner.items.get(owner.selectedIndex).statusCode);
        }
    }
}
