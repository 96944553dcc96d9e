/*
 * Applies a choice from the type bar by storing it as the filter's reward sort. It then runs the
 * same close, keyboard, page-1 reload and icon steps as the other select listeners.
 */
package com.dordezo.house;

import android.view.View;

import com.dordezo.broker.MainActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.view.search.SingleSelectListener;

final class RentTypeSearchListener implements SingleSelectListener {
    final HouseFragment houseFragment;

    RentTypeSearchListener(HouseFragment hf) {
        this.houseFragment = hf;
    }

    @Override
    public final void onSelected(String typeValue) {
        // The type bar feeds setRewardSort, so the rental-type tab controls sorting. The other
        // filter fields are kept.
        this.houseFragment.filter.setRewardSort(typeValue);
        this.houseFragment.searchPanel.setVisibility(View.GONE);
        this.houseFragment.searchBar.setVisibility(View.GONE);
        ((MainActivity) this.houseFragment.getActivity()).showTabWidget();
        this.houseFragment.inputMethodManager.hideSoftInputFromWindow(this.houseFragment.keywordEdit.getWindowToken(), 0);
        this.houseFragment.listFragment.resetPage(1);
        this.houseFragment.listFragment.loadHouses(this.houseFragment.filter);
        this.houseFragment.filterIcon.setImageDrawable(this.houseFragment.getResources().getDrawable(R.drawable.icon_screen_select));
    }
}
