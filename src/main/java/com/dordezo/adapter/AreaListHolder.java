/*
 * Caches the name text view and arrow image of one area row, plus its owning adapter.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AreaListHolder {

    TextView nameView;
    ImageView arrowView;

    final AreaListAdapter adapter;

    AreaListHolder(AreaListAdapter adapter) {
        this.adapter = adapter;
    }

}
