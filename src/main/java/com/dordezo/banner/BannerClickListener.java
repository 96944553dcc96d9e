/*
 * Click listener bound to one banner and to the adapter that holds the context. That context
 * launches WebViewActivity with four string extras taken from the banner.
 */
package com.dordezo.banner;

import android.content.Intent;
import android.view.View;

import com.dordezo.activity.WebViewActivity;
import com.dordezo.model.BannerItem;

/**
 * Opens the banner's page in WebViewActivity, with its title, text and share image.
 */
final class BannerClickListener implements View.OnClickListener {

    final BannerPagerAdapter adapter;
    private final BannerItem banner;

    BannerClickListener(BannerPagerAdapter adapter, BannerItem banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, WebViewActivity.class);
        // The keys url, title, desc and photo carry jumpUrl, title, describe and shareImage; the
        // receiving screen must read these same keys.
        intent.putExtra("url", banner.jumpUrl);
        intent.putExtra("title", banner.title);
        intent.putExtra("desc", banner.describe);
        intent.putExtra("photo", banner.shareImage);
        adapter.context.startActivity(intent);
    }
}
