/*
 * Handles clicks in the rent-type list. Row 0 counts as no user selection and any other row as
 * one, and the row's optionCode ("", "1" or "0") is reported.
 */
package com.dordezo.view.search;

import android.view.View;
import android.widget.AdapterView;

final class RentItemClickListener implements AdapterView.OnItemClickListener {
    final SearchBarViewEntireRent view;

    RentItemClickListener(SearchBarViewEntireRent instance) {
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
        // Without a listener, only the flag updates; the index and the highlight are left
        // unchanged.
        if (view.selectListener != null) {
            view.selectedIndex = position;
            view.adapter.setSelectedPosition(view.selectedIndex);
            view.selectListener.onSelected(view.items.get(view.selectedIndex).optionCode);
        }
    }
}
