/*
 * Applies an area choice from the triple-select bar. It stores the two ids in the shared filter,
 * closes the panel and search bar, restores the tab bar and hides the keyboard. It then reloads
 * the house list from page 1 and marks the filter icon as active.
 */
package com.dordezo.house;

import android.view.View;

import com.dordezo.broker.MainActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.view.search.TripleSelectListener;

final class AreaSearchListener implements TripleSelectListener {
    final HouseFragment houseFragment;

    AreaSearchListener(HouseFragment hf) {
        this.houseFragment = hf;
    }

    @Override
    public final void onSelected(String bizId, String disId, int i) {
        this.houseFragment.filter.setBizId(bizId);
        this.houseFragment.filter.setDisId(disId);
        this.houseFragment.searchPanel.setVisibility(View.GONE);
        this.houseFragment.searchBar.setVisibility(View.GONE);
        ((MainActivity) this.houseFragment.getActivity()).showTabWidget();
        this.houseFragment.inputMethodManager.hideSoftInputFromWindow(this.houseFragment.keywordEdit.getWindowToken(), 0);
        // The page is reset to 1 before loading so that the new filter starts from the first page.
        this.houseFragment.listFragment.resetPage(1);
        this.houseFragment.listFragment.loadHouses(this.houseFragment.filter);
        this.houseFragment.filterIcon.setImageDrawable(this.houseFragment.getResources().getDrawable(R.drawable.icon_screen_select));
    }
}
