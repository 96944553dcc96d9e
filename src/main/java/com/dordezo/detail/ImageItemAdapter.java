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

/**
 * Grid adapter for facility items; each cell shows an item's icon and title.
 */
final class ImageItemAdapter extends BaseAdapter
{
	private ArrayList<FacilityItem> items;
	private Context cxt;
	final HouseInformation activity;

	public ImageItemAdapter(HouseInformation a, ArrayList<FacilityItem> list, Context context)
	{
		this.activity = a;
		items = list;
		cxt = context;
	}

	// At most four items are shown unless the flag allows the full list
	public final int getCount()
	{
		// Example: with 7 items it shows 7 once isLoaded is set and 4 before; with 3 items it
		// shows 3 either way.
		if ((activity.isLoaded) && (this.items.size() > 4))
			return this.items.size();
		if (this.items.size() < 4)
			return this.items.size();
		return 4;
	}

	public final Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	/**
	 * A cell is inflated and its holder created only when no recycled view is passed in. Both
	 * fields are rebound on every call, so a recycled cell never keeps the previous item's icon or
	 * title.
	 */
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		ImageItemHolder localImageItemHolder;
		if (paramView == null)
		{
			paramView = LayoutInflater.from(this.cxt).inflate(R.layout.img_item, null);
			localImageItemHolder = new ImageItemHolder(this.activity);
			localImageItemHolder.image = ((ImageView)paramView.findViewById(R.id.itemimage));
			localImageItemHolder.text = ((TextView)paramView.findViewById(R.id.itemtext));
			paramView.setTag(localImageItemHolder);
		}
		else
		{
			localImageItemHolder = (ImageItemHolder)paramView.getTag();
		}
		localImageItemHolder.image.setBackgroundResource(((FacilityItem)this.items.get(paramInt)).iconRes);
		localImageItemHolder.text.setText(((FacilityItem)this.items.get(paramInt)).label);
		return paramView;
	}
}
