/*
 * Click listener for the fragment's list footer; it returns at once and never uses the fragment it
 * holds.
 */
package com.dordezo.house;

import android.view.View;

/**
 * 点击listView的Footer
 * @Description 点击房源列表上拉加载时的View
 */
final class FooterClickListener implements View.OnClickListener {
    final HouseManageFragment fragment;

    FooterClickListener(HouseManageFragment houseManageFragment) {
        fragment = houseManageFragment;
    }

    @Override
    public final void onClick(View view) {
        return;
    }
}
