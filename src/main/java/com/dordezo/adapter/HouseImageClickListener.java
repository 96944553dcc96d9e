/*
 * Opens the SeekHouseImage screen when a pager image is tapped, passing the adapter's whole URL
 * list and the tapped index. The context is cast to Activity, so the adapter must be built with
 * one; the screen starts with request code 101 and a zero transition.
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dordezo.house.SeekHouseImage;

final class HouseImageClickListener implements View.OnClickListener{
    final HouseImagePagerAdapter adapter;
    
    private final int position;
    
    HouseImageClickListener(HouseImagePagerAdapter adapter,int position){
        this.adapter = adapter;
        this.position=position;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(adapter.context,SeekHouseImage.class);
        intent.putExtra("list",adapter.urls);
        intent.putExtra("position",position);
        ((Activity)adapter.context).startActivityForResult(intent,101);
        ((Activity)adapter.context).overridePendingTransition(0, 0);
    }
}
