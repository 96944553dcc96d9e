/*
 * Keeps the viewer's counter text in step with the selected page.
 */
package com.dordezo.house;

import android.support.v4.view.ViewPager;

final class SeekHouseImageCounterListener implements ViewPager.OnPageChangeListener {
    final SeekHouseImage activity;

    SeekHouseImageCounterListener(SeekHouseImage activity) {
    	this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {
	}
    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}
    @Override
    public final void onPageSelected(int position) {
        // The page index modulo the list size, plus one, gives the 1-based number; for example
        // page 1073741822 with 4 images shows "3/4".
        activity.counterText.setText((position % activity.imageUrls.size() + 1) + "" + "/" + activity.imageUrls.size() + "");
	}
}
