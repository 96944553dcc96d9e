/*
 * Caches the four text views of one contract row together with the adapter that created them.
 */
package com.dordezo.adapter;

import android.widget.TextView;

final class FollowHistoryHolder {
    final FollowHistoryAdapter adapter;
    
    FollowHistoryHolder(FollowHistoryAdapter adapter){
        this.adapter = adapter;
    }   
    TextView numView;   
    TextView nameView;  
    TextView dateView;
    TextView commentView;
}
