/*
 * Records which list index the viewer is showing, so the back key can return it. The scroll
 * callbacks do nothing.
 */
package com.dordezo.house;

import android.support.v4.view.ViewPager;

final class SeekHouseImagePageListener implements ViewPager.OnPageChangeListener {
    final SeekHouseImage activity;

    SeekHouseImagePageListener(SeekHouseImage activity) {
    	this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
	}
    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}
    @Override
    public final void onPageSelected(int page) {
		// For example, page 1073741825 with 4 images stores 1.
		activity.currentPosition = page % activity.imageUrls.size();
	}
}
