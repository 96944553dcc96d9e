/*
 * Lists the child items of one area group. parentIndex picks a group from the areas list, and
 * every count, item and row name is read from that group's items. One child position is
 * highlighted by text colour, and setSelectedPosition moves it and redraws. Rows are recycled
 * through an AreaSubListHolder kept in the view tag.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.broker.reward.R;
import com.dordezo.model.DictGroup;

import java.util.ArrayList;

public final class AreaSubListAdapter extends BaseAdapter {

    private Context context;
    
    private ArrayList<DictGroup> areas = new ArrayList<DictGroup>();
    
    /**
     * Index into areas of the group whose items are shown; it must be valid, since getCount reads
     * areas.get(parentIndex) directly.
     */
    private int parentIndex;
    
    private int selectedPosition;
    

    public AreaSubListAdapter(Context context, ArrayList<DictGroup> areas,
            int parentIndex, int selectedPosition) {
        this.context = context;
        this.areas = areas;
        this.parentIndex = parentIndex;
        this.selectedPosition = selectedPosition;
    }
    
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        this.notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // Counts the chosen group's children, not the groups; e.g. with three groups and
        // parentIndex 1 holding five items, the list shows five rows.
        return areas.get(parentIndex).items.size();
    }

    @Override
    public Object getItem(int position) {        
        return areas.get(parentIndex).items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaSubListHolder holder = null;
        if (convertView == null) {
            
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.area_sub_list_item, null);
            
            holder = new AreaSubListHolder(this);
            holder.nameView = (TextView)convertView.findViewById(R.id.tv_area);
            
            convertView.setTag(holder);

        } else {
            holder = (AreaSubListHolder) convertView.getTag();
        }
        
        // Colour is reset in both branches because recycled views keep the previous row's colour;
        // unlike the parent list, the background is left unchanged.
        if(selectedPosition ==  position){
            holder.nameView.setTextColor(context.getResources().getColor(R.color.search_text_color));
        }else{
            holder.nameView.setTextColor(context.getResources().getColor(R.color.slategrey));
        }

        holder.nameView.setText(areas.get(parentIndex).items.get(position).name);
        return convertView;
    }

}
