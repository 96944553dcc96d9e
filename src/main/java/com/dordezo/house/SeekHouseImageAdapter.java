/*
 * Pager adapter for SeekHouseImage. It creates a new zoomable image view for each page and loads
 * the image at the page position modulo the list size, so the very large page count repeats the
 * list.
 */
package com.dordezo.house;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.dordezo.view.ZoomImageViewAnimation;

final class SeekHouseImageAdapter extends PagerAdapter {
    final SeekHouseImage activity;

    SeekHouseImageAdapter(SeekHouseImage activity) {
    	this.activity = activity;
	}

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // Integer.MAX_VALUE pages let the viewer start mid-range and wrap. The real number of
        // images is imageUrls.size().
        return Integer.MAX_VALUE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ZoomImageViewAnimation imageView = new ZoomImageViewAnimation(activity);
        imageView.activity = activity;
        // The tag holds the list index, for example page 1073741822 with 4 images is tagged 2.
        imageView.setTag(position % activity.imageUrls.size());
        activity.imageLoader.displayImage("http://b.rentbroker.example/uploads/mobi/mid/" + activity.imageUrls.get(position % activity.imageUrls.size()), imageView,
                activity.displayOptions);
        container.addView(imageView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Only the first page created slides the whole container down from -500 px over 450 ms.
        // The listener then shows the counter.
        if (activity.firstAnimate) {
            container.setTranslationY(-500);
            container.animate().translationY(0).setInterpolator(new DecelerateInterpolator(1.0f))
                    .setDuration(450).setListener(new ImageEntryAnimatorListener(SeekHouseImageAdapter.this)).start();
            activity.firstAnimate = false;
        }
        return imageView;
	}

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the view itself as the key.
        return view == object;
	}
}
