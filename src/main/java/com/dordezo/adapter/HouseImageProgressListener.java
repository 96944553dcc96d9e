package com.dordezo.adapter;

/**
 * Holds the adapter reference and declares no methods of its own.
 */
final class HouseImageProgressListener implements com.nostra13.universalimageloader.core.a.f {
    final HouseImagePagerAdapter pagerAdapter;
 
    HouseImageProgressListener(HouseImagePagerAdapter adapter){
        this.pagerAdapter = adapter;
    }

}
