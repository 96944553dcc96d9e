/*
 * Reacts to a tap in the preset price list. When a selectListener is registered, it marks row 0 as
 * no selection and later rows as a user choice, highlights the row and forwards that item's value
 * and unit.
 */
package com.dordezo.view.search;

import android.view.View;
import android.widget.AdapterView;

/**
 * 实现价格点击选择接口
 */
final class PriceItemClickListener implements AdapterView.OnItemClickListener {
    final SearchBarViewPrice owner;

    PriceItemClickListener(SearchBarViewPrice price) {
        owner = price;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.selectListener != null) {
            // Unlike the status and sort lists, hasUserSelection is only touched when a listener
            // exists.
            if (position > 0)
                owner.hasUserSelection = true;
            else
                owner.hasUserSelection = false;
            owner.selectedIndex = position;
            owner.adapter.setSelectedPosition(owner.selectedIndex);
            owner.selectListener.onSelected(owner.items.get(owner.selectedIndex).value,
                    owner.items.get(owner.selectedIndex).unit);
        }
    }
}
