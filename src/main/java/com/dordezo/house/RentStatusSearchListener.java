/*
 * Applies a choice from the status bar by storing it as the filter's entire-rent value. It then
 * closes the panel and search bar, restores the tab bar, hides the keyboard, reloads the list from
 * page 1 and marks the filter icon as active.
 */
package com.dordezo.house;

import android.view.View;

import com.dordezo.broker.MainActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.view.search.SingleSelectListener;

final class RentStatusSearchListener implements SingleSelectListener {
    final HouseFragment houseFragment;

    RentStatusSearchListener(HouseFragment hf) {
        this.houseFragment = hf;
    }

    @Override
    public final void onSelected(String selectedItem) {
        // Only this field changes, so the price, area and sort values already kept in the shared
        // filter still apply.
        this.houseFragment.filter.setEntireRent(selectedItem);
        this.houseFragment.searchPanel.setVisibility(View.GONE);
        this.houseFragment.searchBar.setVisibility(View.GONE);
        ((MainActivity) this.houseFragment.getActivity()).showTabWidget();
        this.houseFragment.inputMethodManager.hideSoftInputFromWindow(this.houseFragment.keywordEdit.getWindowToken(), 0);
        this.houseFragment.listFragment.resetPage(1);
        this.houseFragment.listFragment.loadHouses(this.houseFragment.filter);
        this.houseFragment.filterIcon.setImageDrawable(this.houseFragment.getResources().getDrawable(R.drawable.icon_screen_select));
    }
}
