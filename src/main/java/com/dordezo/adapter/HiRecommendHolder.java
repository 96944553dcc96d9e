/*
 * Caches the image view and three text views of one recommendation row, with a reference to its
 * owning adapter.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class HiRecommendHolder {

    final HiRecommendAdapter adapter;

    HiRecommendHolder(HiRecommendAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView photoView;
    TextView titleView;
    TextView descView;
    TextView urlView;
}
