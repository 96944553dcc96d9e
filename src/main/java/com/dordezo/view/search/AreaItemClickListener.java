/*
 * Handles clicks in the first-level area list. It stores the clicked group, sets the sub-area
 * choice back to -1 and rebuilds the sub-area adapter, so the second list shows the new group's
 * items with none highlighted.
 */
package com.dordezo.view.search;

import android.view.View;
import android.widget.AdapterView;

import com.dordezo.adapter.AreaListAdapter;
import com.dordezo.adapter.AreaSubListAdapter;

final class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final SearchBarViewArea area;

    AreaItemClickListener(SearchBarViewArea searchBarViewArea) {
        area = searchBarViewArea;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
                                  View view, int position, long id) {

        area.selectedAreaIndex = position;
        area.selectedSubAreaIndex = -1;
        // Row 0 reports empty names with index 1 to the listener at once and marks a user
        // selection. Other rows only change the lists and wait for a sub-area click.
        if (position == 0) {
            area.hasUserSelection = true;
            TripleSelectListener listener = area.selectListener;
            area.areaList.get(position);
            listener.onSelected("", "", 1);
            area.areaAdapter.setSelectedPosition(area.selectedAreaIndex);
            area.subAreaAdapter = new AreaSubListAdapter(area.context, area.areaList,
                    area.selectedAreaIndex, area.selectedSubAreaIndex);
            area.subAreaListView.setAdapter(area.subAreaAdapter);

        } else {
            // The adapter can still be null if no data has been bound yet. In that case it is
            // created here; otherwise only its highlight moves.
            if (area.areaAdapter == null) {
                area.areaAdapter = new AreaListAdapter(area.context, area.areaList,
                        area.selectedAreaIndex);
                area.areaListView.setAdapter(area.areaAdapter);
            } else {
                area.areaAdapter.setSelectedPosition(area.selectedAreaIndex);
            }
            area.subAreaAdapter = new AreaSubListAdapter(area.context, area.areaList,
                    area.selectedAreaIndex, area.selectedSubAreaIndex);
            area.subAreaListView.setAdapter(area.subAreaAdapter);
        }
    }
}
