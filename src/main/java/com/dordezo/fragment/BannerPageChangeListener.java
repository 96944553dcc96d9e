/*
 * Keeps the banner indicator row in step with the home banner pager. On each page selection it
 * restyles two indicator children and stores the new index in owner.pageIndex, which
 * UserInfoCallback sets to 0 when it first builds the adapter.
 */
package com.dordezo.fragment;

import android.support.v4.view.ViewPager;

import com.dordezo.broker.reward.R;

final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment owner;

    BannerPageChangeListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The index comes from bannerAdapter.getRealPosition. pageIndex must still hold the
        // previous index when the second restyle runs, so it is written last.
        if (owner.indicatorLayout.getChildCount() >= owner.bannerAdapter.getRealPosition(position)) {
            owner.indicatorLayout.getChildAt(owner.bannerAdapter.getRealPosition(position)).setBackgroundResource(R.drawable.indicator_nor);
            owner.indicatorLayout.getChildAt(owner.pageIndex).setBackgroundResource(R.drawable.indicator_select);
            owner.pageIndex = owner.bannerAdapter.getRealPosition(position);
        }
    }
}
