/*
 * Tapping the search icon closes the search panel and search bar, restores the main tab bar and
 * hides the keyboard. It does not touch the filter or reload the list.
 */
package com.dordezo.house;

import android.view.View;

import com.dordezo.broker.MainActivity;

final class SearchIconClickListener implements View.OnClickListener {
    final HouseFragment houseFragment;

    SearchIconClickListener(HouseFragment hf) {
        this.houseFragment = hf;
    }

    @Override
    public final void onClick(View view) {
        this.houseFragment.searchPanel.setVisibility(View.GONE);
        this.houseFragment.searchBar.setVisibility(View.GONE);
        ((MainActivity) this.houseFragment.getActivity()).showTabWidget();
        this.houseFragment.inputMethodManager.hideSoftInputFromWindow(this.houseFragment.keywordEdit.getWindowToken(), 0);
    }
}
