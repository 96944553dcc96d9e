/*
 * Click listener tied to a HouseInformation screen; its onClick body is empty, so clicks do
 * nothing.
 */
package com.dordezo.detail;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final HouseInformation information;
    NoOpClickListener(HouseInformation houseInformation) {
        this.information = houseInformation;
    }
    @Override
    public final void onClick(View view) {
    }
}
