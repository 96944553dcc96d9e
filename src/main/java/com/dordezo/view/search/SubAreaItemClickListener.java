/*
 * Handles clicks in the second-level area list. It highlights the row, stores the selected group's
 * name and the clicked item's name on the picker, and reports both to the TripleSelectListener
 * with index 1.
 */
package com.dordezo.view.search;

import android.view.View;
import android.widget.AdapterView;

final class SubAreaItemClickListener implements AdapterView.OnItemClickListener {
    final SearchBarViewArea area;

    SubAreaItemClickListener(SearchBarViewArea searchBarViewArea) {
        area = searchBarViewArea;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
                                  View view, int position, long id) {
        area.hasUserSelection = true;
        area.selectedSubAreaIndex = position;
        area.subAreaAdapter.setSelectedPosition(area.selectedSubAreaIndex);

        // Example: with selectedAreaIndex 2 and position 3, this reads item 3 of group 2. A
        // first-level click or a bind must already have set the group index.
        area.selectedAreaName = area.areaList.get(area.selectedAreaIndex).name;
        // The reported sub-area name is the item's name field.
        area.selectedSubAreaName = area.areaList.get(area.selectedAreaIndex).items
                .get(position).name;

        TripleSelectListener listener = area.selectListener;
        String areaName = area.selectedAreaName;
        String subAreaName = area.selectedSubAreaName;
        area.areaList.get(area.selectedAreaIndex).items.get(position);
        listener.onSelected(areaName, subAreaName, 1);
    }
}
