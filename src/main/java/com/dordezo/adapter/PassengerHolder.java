/*
 * Row view cache for one passenger row, filled once when my_passenger_item is inflated and read
 * back from the tag on reuse. Besides its text fields it holds a CircleImageView photo and the
 * LinearLayout containers for the hope address, appointment, call and follow areas.
 */
package com.dordezo.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordezo.view.CircleImageView;

/**
 * Cached row views for PassengerAdapter (my_passenger_item), stored as the row's tag.
 */
final class PassengerHolder {

    TextView nameTv;
    TextView sexTv;
    TextView ageTv;
    TextView telTv;
    TextView startPriceTv;
    TextView endPriceTv;
    TextView idTv;
    TextView isNewTv;
    TextView numberBlueTv;
    TextView numberRedTv;
    TextView titleTv;
    TextView stateTv;
    TextView srcTv;
    CircleImageView photoIv;
    TextView createTimeTv;
    TextView rentTypeTv;
    TextView priceTv;
    TextView jobTv;
    TextView tagsTv;
    TextView tag1Tv;
    TextView tag2Tv;
    TextView tag3Tv;
    LinearLayout hopeAddressLl;
    TextView hopeAddressTv;
    TextView showAppointmentTv;
    TextView showCallTv;
    TextView showFollowTv;
    TextView optionTv;
    TextView newAppointTv;
    TextView newCallTv;
    TextView appointmentTv;
    TextView callTv;
    LinearLayout appointmentLl;
    LinearLayout callLl;
    LinearLayout followLl;
    /**
     * Owning adapter, set at construction and never read by the holder.
     */
    final PassengerAdapter adapter;

    PassengerHolder(PassengerAdapter adapter) {
        this.adapter = adapter;
    }
}
