package com.dordezo.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.dordezo.utils.ShareUtils;

/**
 * When a photo finishes loading, blurs it into the adapter's shared bitmap.
 */
final class HouseImageLoadListener implements com.nostra13.universalimageloader.core.a.e{
    final HouseImagePagerAdapter pagerAdapter;
 
    HouseImageLoadListener(HouseImagePagerAdapter adapter){
        this.pagerAdapter = adapter;
    }
    @Override
    public void a(View v, Bitmap b) {
        // Only the first finished photo is kept; later loads never replace it.
        if(pagerAdapter.bitmap==null){
            pagerAdapter.bitmap = ShareUtils.blurBitmap(b);
        }       
    }

}
