/*
 * Caches the two image views and four text views of one message row, plus the adapter that created
 * it.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageHolder {
    final MessageAdapter adapter;
    
    MessageHolder(MessageAdapter adapter){
        this.adapter = adapter;
    }

    ImageView photoView;   
    ImageView hintView;
    TextView titleView;   
    TextView contentView;  
    TextView dateView;
    TextView idView;
}
