/*
 * Pages through house photos given as file names in urls, one page per entry. Each page inflates
 * an image layout and asks the shared ImageLoader to fetch the name appended to a fixed upload
 * path. Loading and fallback drawables are shown, and results are cached in memory and on disk.
 * Listeners for blurring, progress and taps are attached, and the blurred bitmap ends up in the
 * public bitmap field.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dordezo.broker.reward.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class HouseImagePagerAdapter extends PagerAdapter {   
    Context context;
    ArrayList<String> urls = new ArrayList<String>();
    
    private ImageLoader imageLoader = ImageLoader.getInstance();  
    private DisplayImageOptions displayOptions;
    /**
     * Set by HouseImageLoadListener from the first completed image load; null until then.
     */
    public Bitmap bitmap;

    public HouseImagePagerAdapter(Context context,ArrayList<String> urls){
       this.context = context;
       this.urls = urls;  
       
       // Built once and shared by every page: a loading placeholder, one fallback drawable for
       // both empty and failed URIs, and caching in memory and on disk.
       displayOptions = new DisplayImageOptions.Builder()
                                       .showImageOnLoading(R.drawable.loading)
                                       .showImageForEmptyUri(R.drawable.im_nocontent)
                                       .showImageOnFail(R.drawable.im_nocontent)
                                       .cacheInMemory(true)
                                       .cacheOnDisk(true)
                                       .build();
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        container.removeView((View)object);
    }

    @Override
    public int getCount(){
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, which instantiateItem returns, so identity
        // comparison is enough.
        return view == object;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if(urls.size()>=position ){
            view = LayoutInflater.from(context).inflate(R.layout.house_info_viewpage_image_item,null);               
            ImageView imageView = (ImageView)view.findViewById(R.id.iv_head);        
            imageLoader.displayImage("http://b.app.example/uploads/mobi/mid/"+urls.get(position), imageView, displayOptions,new HouseImageLoadListener(this),new HouseImageProgressListener(this));  
            imageView.setOnClickListener(new HouseImageClickListener(this,position));
            // Inserted at child index 0; the returned view is the key later matched by
            // isViewFromObject and removed by destroyItem.
            container.addView(view, 0);
        }
        return view;
    } 


}
