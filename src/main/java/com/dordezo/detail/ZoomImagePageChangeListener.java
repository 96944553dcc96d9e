/*
 * Keeps the zoom screen's page counter in step with the pager. Only page selection matters, so the
 * scroll callbacks stay empty. It writes into HouseInformationZoom.currentNumber, so that view
 * must exist before a page is selected.
 */
package com.dordezo.detail;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class ZoomImagePageChangeListener implements OnPageChangeListener {
	final HouseInformationZoom zoom;
	
	ZoomImagePageChangeListener(HouseInformationZoom zoom) {
		this.zoom = zoom;
	}
	
	@Override
	public final void onPageScrollStateChanged(int state) {
		
	}
	
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	@Override
	public final void onPageSelected(int position) {
		// Pages are zero-based but the counter is shown one-based, so page 0 displays "1".
		zoom.currentNumber.setText(position + 1 + "");
	}
}
