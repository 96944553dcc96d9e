/*
 * Switches the visible filter bar when a radio tab is checked. The bar that matches the tab
 * becomes VISIBLE and the other three become GONE. The keyboard is hidden on every change.
 */
package com.dordezo.house;

import android.view.View;
import android.widget.RadioGroup;

import com.dordezo.broker.reward.R;

final class RadioTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final HouseFragment houseFragment;

    RadioTabCheckedListener(HouseFragment hf) {
        this.houseFragment = hf;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Runs before the switch, so the keyboard closes even for an id that no case matches.
        this.houseFragment.inputMethodManager.hideSoftInputFromWindow(this.houseFragment.keywordEdit.getWindowToken(), 0);
        // An id other than the four tabs changes no bar's visibility. The status tab shows
        // statusBar, price shows priceBar, house_type shows typeBar and house_source shows
        // areaBar.
        switch (i) {
            case R.id.rb_house_status:
                this.houseFragment.statusBar.setVisibility(View.VISIBLE);
                this.houseFragment.priceBar.setVisibility(View.GONE);
                this.houseFragment.typeBar.setVisibility(View.GONE);
                this.houseFragment.areaBar.setVisibility(View.GONE);
                break;
            case R.id.rb_price:
                this.houseFragment.priceBar.setVisibility(View.VISIBLE);
                this.houseFragment.statusBar.setVisibility(View.GONE);
                this.houseFragment.typeBar.setVisibility(View.GONE);
                this.houseFragment.areaBar.setVisibility(View.GONE);
                break;
            case R.id.rb_house_type:
                this.houseFragment.typeBar.setVisibility(View.VISIBLE);
                this.houseFragment.statusBar.setVisibility(View.GONE);
                this.houseFragment.priceBar.setVisibility(View.GONE);
                this.houseFragment.areaBar.setVisibility(View.GONE);
                break;
            // The source tab maps to the area bar, not to a bar named for source.
            case R.id.rb_house_source:
                this.houseFragment.areaBar.setVisibility(View.VISIBLE);
                this.houseFragment.statusBar.setVisibility(View.GONE);
                this.houseFragment.priceBar.setVisibility(View.GONE);
                this.houseFragment.typeBar.setVisibility(View.GONE);
                break;
        }
    }
}
