/*
 * Caches the ten views of one call_content row, nine text views and the arrow image, so that
 * CallRecordAdapter can rebind a recycled row without searching the layout again.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CallRecordViewHolder {

    TextView dateTv;
    ImageView nextIv;
    TextView numberTv;
    TextView recordTv;
    TextView telTv;
    TextView lineTv;
    TextView time1Tv;
    TextView timeoutTv;
    TextView idTv;
    TextView isNewTv;
    final CallRecordAdapter adapter;

    CallRecordViewHolder(CallRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
