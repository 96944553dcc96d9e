/*
 * Pager adapter that builds one ImageView per page on demand. Each view gets the banner image and
 * a BannerClickListener, and it is removed when the pager destroys the page. setLooping switches
 * between a finite count and a wrapped one. getRealPosition is where pager positions become list
 * indexes.
 */
package com.dordezo.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dordezo.model.BannerItem;
import com.dordezo.utils.ImageLoaderHelper;

import java.util.ArrayList;

/**
 * Home banner pages. When looping, the count is Integer.MAX_VALUE and a position maps to
 * position % size.
 */
public class BannerPagerAdapter extends PagerAdapter {

    Context context;
    ArrayList<BannerItem> banners;
    /**
     * False by default, so a new adapter is finite until setLooping(true).
     */
    private boolean looping;
    private ImageLoaderHelper imageHelper = new ImageLoaderHelper();

    public BannerPagerAdapter(Context context, ArrayList<BannerItem> banners) {
        this.context = context;
        this.banners = banners;
    }

    /**
     * This changes what getCount returns, so the pager needs notifyDataSetChanged after a change.
     */
    public final void setLooping(boolean looping) {
        this.looping = looping;
    }

    public final int getRealPosition(int position) {
        // With 3 banners, position 7 maps to 1. Looping over an empty list divides by zero, so
        // looping needs at least one banner.
        return looping ? position % banners.size() : position;
    }

    @Override
    public int getCount() {
        return looping ? Integer.MAX_VALUE : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page key is the ImageView itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerItem banner = banners.get(getRealPosition(position));
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageHelper.displayBannerImage(banner.imageUrl, imageView);
        imageView.setOnClickListener(new BannerClickListener(this, banner));
        // The view is added to the container here, and destroyItem later removes this same object.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
