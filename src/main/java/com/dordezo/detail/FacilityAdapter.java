/*
 * Adapts a list of FacilityItem entries to grid cells. Each cell is inflated from img_item, and
 * its icon background and label come from the item at the same position.
 */
package com.dordezo.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.broker.reward.R;
import com.dordezo.model.FacilityItem;

import java.util.ArrayList;

final class FacilityAdapter extends BaseAdapter
{
	private Context context;
	private ArrayList<FacilityItem> items;
	final HouseInformation activity;

	public FacilityAdapter(HouseInformation activity, ArrayList items, Context context)
	{
		this.activity = activity;
		this.items = items;
		this.context = context;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The id is just the position, so ids are not stable if the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ImageItemHolder holder = null;
		
		// Only a fresh cell is inflated, with its two child views cached in an ImageItemHolder
		// stored as the view tag. A recycled convertView reuses that tag, so the layout must keep
		// the itemimage and itemtext ids.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.img_item, null);
			holder = new ImageItemHolder(activity);
			holder.image = (ImageView) convertView.findViewById(R.id.itemimage);
			holder.text = (TextView) convertView.findViewById(R.id.itemtext);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ImageItemHolder) convertView.getTag();
		}
		
		holder.image.setBackgroundResource(items.get(position).iconRes);
		holder.text.setText(items.get(position).label);

		return convertView;
	}
}
