/*
 * Passed to each image load in the house photo pager alongside the load listener, keeping a
 * reference to that pager adapter.
 */
package com.dordezo.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Holds the adapter reference; progress updates are ignored.
 */
final class HouseImageProgressListener implements ImageLoadingProgressListener {
    final HouseImagePagerAdapter pagerAdapter;
 
    HouseImageProgressListener(HouseImagePagerAdapter adapter){
        this.pagerAdapter = adapter;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
    }

}
