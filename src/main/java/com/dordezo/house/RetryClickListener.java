/*
 * Error-view click handler that reloads the fragment's list from page 1 with its current filter.
 */
package com.dordezo.house;

import android.view.View;

/**
 * 点击重试的 接口
 * 
 */
final class RetryClickListener implements View.OnClickListener {
    final HouseManageFragment fragment;

    RetryClickListener(HouseManageFragment houseManageFragment) {
        fragment = houseManageFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.page = 1;
        fragment.loadHouses(fragment.filter);
    }
}
