/*
 * Lists price choices as single-line rows showing each KeyValueItem's key, with one row coloured
 * as selected. setSelectedPosition accepts an index below the item count and redraws the list.
 * getView picks the text colour by comparing each position with that index. Rows are recycled
 * through a SearchPriceHolder tag.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.broker.reward.R;
import com.dordezo.model.KeyValueItem;

import java.util.ArrayList;

public final class SearchPriceAdapter extends BaseAdapter{
private Context context;
	
	private ArrayList<KeyValueItem> items;
	
	/**
	 * Starts at -1, which matches no row, so nothing is highlighted until a selection is made.
	 */
	private int selectedPosition = -1; //当前编辑行是否被选择,位置在哪一行
	
	private Drawable selectedDrawable;
	
	private int selectorResId;
	
	public SearchPriceAdapter(Context context,ArrayList<KeyValueItem> items,int selectedDrawableId,int selectedBackgroundId){
		this.context = context;
		this.items = items;
		this.selectedDrawable = this.context.getResources().getDrawable(R.drawable.price_item_select);
		selectorResId = R.drawable.choose_eara_item_selector;

	}
	
	public void setSelectedPosition(int position){
		// Ignores the call when items is null or the index is at or past the end, e.g. 5 with five
		// items; a negative index passes and simply highlights nothing.
		if(this.items != null && position < items.size()){
			this.selectedPosition = position;
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchPriceHolder holder = null;
		if (convertView == null) {

			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.search_price_list_item, null);
			holder = new SearchPriceHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(holder);


		} else {
			holder = (SearchPriceHolder) convertView.getTag();
		}
		holder.titleView.setText(items.get(position).key);
		
		// Colour is set in both branches, since recycled rows keep the last colour applied.
		if(position == selectedPosition){
			holder.titleView.setTextColor(context.getResources().getColor(R.color.search_text_color));
		}else{
			holder.titleView.setTextColor(context.getResources().getColor(R.color.slategrey));
		}
		
		return convertView;
	}

}
