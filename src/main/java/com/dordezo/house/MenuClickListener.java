/*
 * Tapping the action bar closes the house search panel and brings back the main tab bar. It leaves
 * the search bar, the keyboard and the list as they are.
 */
package com.dordezo.house;

import android.view.View;

import com.dordezo.broker.MainActivity;

final class MenuClickListener implements View.OnClickListener {
    final HouseFragment houseFragment;

    MenuClickListener(HouseFragment hf) {
        this.houseFragment = hf;
    }

    @Override
    public final void onClick(View view) {
        this.houseFragment.searchPanel.setVisibility(View.GONE);
        ((MainActivity) this.houseFragment.getActivity()).showTabWidget();
    }
}
