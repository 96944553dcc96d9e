/*
 * Reacts to a tap in the sort list. Row 0 counts as no selection and any other row as a choice.
 * With a selectListener present, the row is stored, highlighted in the adapter and its value
 * passed on.
 */
package com.dordezo.view.search;

import android.view.View;
import android.widget.AdapterView;

/**
 * 搜索item点击选择
 */
final class RewardSortItemClickListener implements AdapterView.OnItemClickListener {
    final SearchBarViewRewardSort owner;

    RewardSortItemClickListener(SearchBarViewRewardSort sort) {
        owner = sort;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set before the listener check, so it updates even when no listener is registered.
        if (position == 0)
            owner.hasUserSelection = false;
        else
            owner.hasUserSelection = true;
        if (owner.selectListener != null) {
            owner.selectedIndex = position;
            owner.adapter.setSelectedPosition(owner.selectedIndex);
            owner.selectListener.onSelected(owner.items.get(owner.selectedIndex).value);
        }
    }
}
