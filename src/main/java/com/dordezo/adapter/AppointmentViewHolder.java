/*
 * Plain holder whose view fields are filled once when a row is inflated. They are read back on
 * every rebind, so the adapter need not look the views up again.
 */
package com.dordezo.adapter;

import android.widget.TextView;

/**
 * Cached row views for AppointmentAdapter (appiontment_house), stored as the row's tag.
 */
final class AppointmentViewHolder {

    TextView idTv;
    TextView isNewTv;
    TextView numberBlueTv;
    TextView numberRedTv;
    TextView sexTv;
    TextView telTv;
    TextView addressTv;
    TextView houseTypeTv;
    TextView houseAreaTv;
    TextView dateTv;
    TextView timeTv;
    TextView priceTv;
    TextView msgTv;
    TextView roomIdTv;
    TextView periodTv;
    TextView sellIdTv;
    TextView ageTv;
    /**
     * Owning adapter, fixed at construction; the holder itself never reads it.
     */
    final AppointmentAdapter adapter;

    AppointmentViewHolder(AppointmentAdapter adapter) {
        this.adapter = adapter;
    }
}
