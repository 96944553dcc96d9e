/*
 * Supplies rows for a list of area groups, one row per DictGroup showing its name, and marks one
 * row as selected. The selected index is given at construction and changed with
 * setSelectedPosition, which redraws the list. getView compares each row's position with that
 * index to choose text and background colours. Row views are recycled through an AreaListHolder
 * stored in the view's tag.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.broker.reward.R;
import com.dordezo.model.DictGroup;

import java.util.ArrayList;

public final class AreaListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<DictGroup> areas = new ArrayList<DictGroup>();
    /**
     * Index of the highlighted row; any value outside 0..count-1, such as -1, leaves every row
     * unhighlighted.
     */
    private int selectedPosition;

    public AreaListAdapter(Context context, ArrayList<DictGroup> areas,
            int selectedPosition) {
        this.context = context;
        this.areas = areas;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Updates the highlight and triggers a redraw so the old and new rows repaint; no bounds check
     * is made here.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaListHolder holder = null;
        // First use of a row inflates the layout and caches its child views in a holder tag, so
        // later reuse skips the lookups.
        if (convertView == null) {

            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.area_list_item, null);
            holder = new AreaListHolder(this);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_area);
            holder.arrowView = (ImageView) convertView
                    .findViewById(R.id.iv_right_arrow);
            convertView.setTag(holder);

        } else {
            holder = (AreaListHolder) convertView.getTag();
        }

        holder.nameView.setText(areas.get(position).name);

        // Both branches set text colour and background, because a recycled view may still carry
        // the selected look of another row.
        if (selectedPosition == position) {
            holder.nameView.setTextColor(context.getResources().getColor(
                    R.color.search_text_color));
            convertView.setBackgroundColor(context.getResources().getColor(
                    R.color.list_hui));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(
                    R.color.slategrey));
            convertView.setBackgroundColor(context.getResources().getColor(
                    R.color.white));
        }
        return convertView;
    }


}
