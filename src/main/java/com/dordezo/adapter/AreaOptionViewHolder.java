/*
 * Holds the title view of one AreaOptionAdapter row, so that a recycled row needs no findViewById,
 * together with the adapter that made it.
 */
package com.dordezo.adapter;

import android.widget.TextView;

final class AreaOptionViewHolder {

    TextView titleTv;
    final AreaOptionAdapter adapter;

    AreaOptionViewHolder(AreaOptionAdapter adapter) {
        this.adapter = adapter;
    }
}
