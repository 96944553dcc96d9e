/*
 * Keeps the title view of one SingleChoiceAdapter row for reuse without findViewById, with the
 * adapter that made it.
 */
package com.dordezo.adapter;

import android.widget.TextView;

final class SingleChoiceViewHolder {

    TextView titleTv;
    final SingleChoiceAdapter adapter;

    SingleChoiceViewHolder(SingleChoiceAdapter adapter) {
        this.adapter = adapter;
    }
}
