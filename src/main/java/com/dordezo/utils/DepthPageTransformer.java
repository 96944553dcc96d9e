/*
 * ViewPager page transformer that sets each page's alpha, translation and scale from its position
 * relative to the current page.
 */
package com.dordezo.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 页面切换动画：向左滑出的页面正常移动，后面的页面淡入并由小变大
 */
public final class DepthPageTransformer implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.75f;

	@Override
	public final void transformPage(View page, float position) {
		int pageWidth = page.getWidth();
		if (position < -1) {
			// 已移出左侧屏幕
			page.setAlpha(0);
		} else if (position <= 0) {
			// 向左滑出的页面使用默认的移动效果
			page.setAlpha(1);
			page.setTranslationX(0);
			page.setScaleX(1);
			page.setScaleY(1);
		} else if (position <= 1) {
			// 后面的页面淡出，并抵消默认的移动，停在原处缩小
			page.setAlpha(1 - position);
			page.setTranslationX(pageWidth * -position);
			// At position 0.5 the page has alpha 0.5, shifts left by half its width and scales to
			// 0.75 + 0.25 × 0.5 = 0.875.
			float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
			page.setScaleX(scaleFactor);
			page.setScaleY(scaleFactor);
		} else {
			// 已移出右侧屏幕
			page.setAlpha(0);
		}
	}
}
