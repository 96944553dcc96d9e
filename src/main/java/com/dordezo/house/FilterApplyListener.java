/*
 * Clicking the search panel itself closes it and the search bar, restores the tab bar and hides
 * the keyboard. It then reloads the list from page 1 with whatever the shared filter holds,
 * without changing any filter field.
 */
package com.dordezo.house;

import android.view.View;

import com.dordezo.broker.MainActivity;
import com.dordezo.broker.reward.R;

final class FilterApplyListener implements View.OnClickListener {
    final HouseFragment houseFragment;

    FilterApplyListener(HouseFragment hf) {
        this.houseFragment = hf;
    }

    @Override
    public final void onClick(View view) {
        this.houseFragment.searchPanel.setVisibility(View.GONE);
        this.houseFragment.searchBar.setVisibility(View.GONE);
        ((MainActivity) this.houseFragment.getActivity()).showTabWidget();
        this.houseFragment.inputMethodManager.hideSoftInputFromWindow(this.houseFragment.keywordEdit.getWindowToken(),0);
        this.houseFragment.listFragment.resetPage(1);
        this.houseFragment.listFragment.loadHouses(this.houseFragment.filter);
        // The selected icon shows that a filter has been applied.
        this.houseFragment.filterIcon.setImageDrawable(this.houseFragment.getResources().getDrawable(R.drawable.icon_screen_select));
    }
}
