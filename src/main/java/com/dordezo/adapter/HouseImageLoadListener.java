/*
 * Keeps a blurred copy of the first image that finishes loading in the pager adapter's public
 * bitmap field.
 */
package com.dordezo.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.dordezo.utils.ShareUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class HouseImageLoadListener extends SimpleImageLoadingListener{
    final HouseImagePagerAdapter pagerAdapter;
 
    HouseImageLoadListener(HouseImagePagerAdapter adapter){
        this.pagerAdapter = adapter;
    }
    @Override
    public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
        // Only a load that completes while no bitmap is stored gets blurred; later images leave
        // the stored bitmap as it is.
        if(pagerAdapter.bitmap==null){
            pagerAdapter.bitmap = ShareUtils.blurBitmap(loadedImage);
        }       
    }

}
