/*
 * Holds the title view of one TypeOptionAdapter row, so recycled rows skip findViewById, along
 * with its adapter.
 */
package com.dordezo.adapter;

import android.widget.TextView;

final class TypeOptionViewHolder {

    TextView titleTv;
    final TypeOptionAdapter adapter;

    TypeOptionViewHolder(TypeOptionAdapter adapter) {
        this.adapter = adapter;
    }
}
