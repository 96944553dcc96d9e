/*
 * Holds three text views and an icon view for one RecommendAdapter row, together with the adapter
 * that created the holder.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class RecordViewHolder {

    TextView firstTv;
    ImageView iconIv;
    TextView secondTv;
    final RecommendAdapter adapter;
    TextView thirdTv;

    RecordViewHolder(RecommendAdapter adapter) {
        this.adapter = adapter;
    }
}
