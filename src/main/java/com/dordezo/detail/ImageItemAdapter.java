/*
 * Renders FacilityItem entries as rows, each an icon plus a label. The row count is capped at four
 * unless the owning HouseInformation reports isLoaded. Rows are recycled through an
 * ImageItemHolder kept in each row's tag.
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
		// For example, six items give 6 when isLoaded is true and 4 otherwise. Three items give 3
		// either way, and exactly four items fall through to the final 4.
		if ((activity.isLoaded) && (this.items.size() > 4))
			return this.items.size();
		if (this.items.size() < 4)
			return this.items.size();
		return 4;
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ImageItemHolder holder;
		// A new row is inflated and its child views are looked up once. A recycled row reuses the
		// holder stored in its tag.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(this.cxt).inflate(R.layout.img_item, null);
			holder = new ImageItemHolder(this.activity);
			holder.image = ((ImageView)convertView.findViewById(R.id.itemimage));
			holder.text = ((TextView)convertView.findViewById(R.id.itemtext));
			convertView.setTag(holder);
		}
		else
		{
			holder = (ImageItemHolder)convertView.getTag();
		}
		// Icon and label are set on every call because a recycled row still shows the previous
		// item's content.
		holder.image.setBackgroundResource(this.items.get(position).iconRes);
		holder.text.setText(this.items.get(position).label);
		return convertView;
	}
}
