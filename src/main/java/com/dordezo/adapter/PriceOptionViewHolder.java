/*
 * Keeps the title view of one PriceOptionAdapter row, so recycled rows avoid a findViewById, plus
 * the adapter that created it.
 */
package com.dordezo.adapter;

import android.widget.TextView;

final class PriceOptionViewHolder {

    TextView titleTv;
    final PriceOptionAdapter adapter;

    PriceOptionViewHolder(PriceOptionAdapter adapter) {
        this.adapter = adapter;
    }
}
