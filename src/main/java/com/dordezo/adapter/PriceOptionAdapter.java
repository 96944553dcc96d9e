package com.dordezo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.broker.reward.R;
import com.dordezo.model.EntireRentOption;

import java.util.ArrayList;

/**
 * Turns a list of EntireRentOption into single-line rows from the search_price_list_item layout,
 * each showing the option's name. A single selected position is recorded by setSelectedPosition,
 * which then asks for a redraw. getView colours that row search_text_color and the others
 * slategrey. Rows are recycled through a PriceOptionViewHolder stored in the view tag.
 */
public final class PriceOptionAdapter extends BaseAdapter {

    private Context context;
    private Drawable selectedDrawable;
    private int selectedBackground;
    /**
     * -1 means nothing is selected, since no row has a negative position.
     */
    private int selectedPosition = -1;
    private ArrayList<EntireRentOption> items;

    public PriceOptionAdapter(Context context, ArrayList<EntireRentOption> items, int selectedDrawableId, int selectedBackgroundId) {
        this.context = context;
        this.items = items;
        this.selectedDrawable = this.context.getResources().getDrawable(R.drawable.price_item_select);
        this.selectedBackground = R.drawable.choose_eara_item_selector;
    }

    public final void setSelectedPosition(int pos) {
        // Positions at or past the end are ignored and the previous selection stays. With 4
        // options, 3 is accepted and 4 is dropped. A null list is skipped as well.
        if (this.items != null && pos < this.items.size()) {
            this.selectedPosition = pos;
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        PriceOptionViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.search_price_list_item, null);
            holder = new PriceOptionViewHolder(this);
            holder.titleTv = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(holder);
        } else {
            holder = (PriceOptionViewHolder) view.getTag();
        }
        // The option name is written on every call, whether the view is new or reused.
        holder.titleTv.setText(this.items.get(position).optionName);
        // A colour is set either way, so a reused view never carries over the highlight of another
        // position.
        if (position == this.selectedPosition) {
        	holder.titleTv.setTextColor(context.getResources()
        			.getColor(R.color.search_text_color));
        } else {
            holder.titleTv.setTextColor(context.getResources()
        			.getColor(R.color.slategrey));
        }
        return view;
    }
}
