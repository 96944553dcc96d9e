/*
 * Builds list rows for CallRecord items from the call_content layout. Each row gets nine record
 * values in text views, and its index is tinted by the new flag. A CallRecordViewHolder is created
 * once per inflated row and kept in the view's tag. Recycled rows take the holder back and rewrite
 * every text and colour, so no value carries over from the row's previous record. The arrow
 * rotation is set after both branches, so new and reused rows get it the same way.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.broker.reward.R;
import com.dordezo.model.CallRecord;

import java.util.List;

/**
 * Adapter for CallRecord rows in the call_content layout. A row's arrow rotation follows
 * record.selected.
 */
public final class CallRecordAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, and getCount, getItem and getView all read from it.
     */
    private List<CallRecord> records;
    private LayoutInflater inflater;

    public CallRecordAdapter(Context context, List<CallRecord> records) {
        this.records = records;
        // The inflater is obtained once from the context and reused for every new row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.records.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.records.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The record is fetched before the branch because both branches and the rotation step use
        // it.
        CallRecord record = this.records.get(position);
        CallRecordViewHolder holder;
        // A null convertView means a new row: it is inflated, all ten views are looked up once and
        // filled, and the holder is tagged on the view.
        if (convertView == null) {
            holder = new CallRecordViewHolder(this);
            convertView = this.inflater.inflate(R.layout.call_content, null);
            holder.numberTv = (TextView) convertView.findViewById(R.id.call_num_tv);
            holder.dateTv = (TextView) convertView.findViewById(R.id.call_date_tv);
            holder.recordTv = (TextView) convertView.findViewById(R.id.record_tv);
            holder.telTv = (TextView) convertView.findViewById(R.id.call_tel_tv);
            holder.lineTv = (TextView) convertView.findViewById(R.id.line_tv);
            holder.time1Tv = (TextView) convertView.findViewById(R.id.call_time1_tv);
            holder.timeoutTv = (TextView) convertView.findViewById(R.id.call_timeout_tv);
            holder.nextIv = (ImageView) convertView.findViewById(R.id.next_call_iv);
            holder.idTv = (TextView) convertView.findViewById(R.id.call_id_tv);
            holder.isNewTv = (TextView) convertView.findViewById(R.id.call_is_new_tv);

            holder.numberTv.setText(record.getIndex());
            holder.dateTv.setText(record.getCallTime());
            holder.recordTv.setText(record.getRecordUrl());
            holder.telTv.setText(record.getCallerPhone());
            holder.lineTv.setText(record.getSeparator());
            holder.time1Tv.setText(record.getDurationLabel());
            holder.timeoutTv.setText(record.getDuration());
            holder.idTv.setText(record.getCallId());
            // The new flag is written last so that the colour check below can read it back from
            // the view.
            holder.isNewTv.setText(record.getNewFlag());

            // A flag text of exactly "1" turns the index red (240, 89, 89). Anything else,
            // including empty text, turns it blue (58, 145, 197).
            if (holder.isNewTv.getText().toString().equals("1")) {
                holder.numberTv.setTextColor(Color.rgb(240, 89, 89));
            } else {
                holder.numberTv.setTextColor(Color.rgb(58, 145, 197));
            }
            // The tag carries the holder to later calls that reuse this view.
            convertView.setTag(holder);
        } else {
            // Reused rows rewrite all nine texts and the colour, so nothing is left over from
            // their previous record.
            holder = (CallRecordViewHolder) convertView.getTag();
            holder.numberTv.setText(record.getIndex());
            holder.dateTv.setText(record.getCallTime());
            holder.recordTv.setText(record.getRecordUrl());
            holder.telTv.setText(record.getCallerPhone());
            holder.lineTv.setText(record.getSeparator());
            holder.time1Tv.setText(record.getDurationLabel());
            holder.timeoutTv.setText(record.getDuration());
            holder.idTv.setText(record.getCallId());
            holder.isNewTv.setText(record.getNewFlag());
            if (holder.isNewTv.getText().toString().equals("1")) {
                holder.numberTv.setTextColor(Color.rgb(240, 89, 89));
            } else {
                holder.numberTv.setTextColor(Color.rgb(58, 145, 197));
            }
        }
        if (record.selected) {
            // 90 degrees gives a quarter turn for a selected record. -360 is a full turn, which
            // draws the same as 0.
            holder.nextIv.setRotation(90.0f);
        } else {
            holder.nextIv.setRotation(-360.0f);
        }
        return convertView;
    }
}
