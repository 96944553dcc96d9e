/*
 * Caches the name text view of one sub-area row and its owning adapter.
 */
package com.dordezo.adapter;

import android.widget.TextView;

final class AreaSubListHolder{
    
    TextView nameView;
    
    final AreaSubListAdapter adapter;


    
    AreaSubListHolder(AreaSubListAdapter adapter){
        this.adapter = adapter;
    }


}
