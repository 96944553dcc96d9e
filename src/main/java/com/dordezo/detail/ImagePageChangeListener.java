/*
 * Keeps the photo counter in step with the pager. Only page selection is handled, writing the
 * one-based page number, so selecting page 0 shows "1".
 */
package com.dordezo.detail;

import android.support.v4.view.ViewPager;

final class ImagePageChangeListener implements ViewPager.OnPageChangeListener
{
	final HouseInformation activity;

	ImagePageChangeListener(final HouseInformation activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(final int position)
	{
	}

	@Override
	public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
	{

	}

	@Override
	public final void onPageSelected(final int position)
	{
		activity.currentNumberText.setText(position + 1 + "");
	}
}
