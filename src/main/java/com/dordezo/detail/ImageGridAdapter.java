/*
 * Binds a list of FacilityItem entries to grid cells, each showing the item's icon resource as its
 * background and its label as text. Every item is shown, unlike ImagePreviewAdapter, which caps
 * the count. Cells reuse recycled views through an ImageViewHolder kept in the view's tag.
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

final class ImageGridAdapter extends android.widget.BaseAdapter {
	final HouseInformationZoom zoom;
	
	public ImageGridAdapter(HouseInformationZoom zoom, ArrayList<FacilityItem> images, Context context) {
		this.zoom = zoom;
		this.images = images;
		this.context = context;
	}
	
	private ArrayList<FacilityItem> images;
	private Context context;
	
	@Override
	public final int getCount() {
		// The list is stored as passed to the constructor, so a caller that changes it must call
		// notifyDataSetChanged.
		return images.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return images.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// 生成自定义类,以优化ListView拖动问题
		ImageViewHolder holder;
		if (convertView == null) {
			LayoutInflater factory = LayoutInflater.from(context);
			// Inflating with a null parent means the root layout params in the item layout are not
			// applied.
			convertView = factory.inflate(R.layout.img_item, null);
			holder = new ImageViewHolder(zoom);
			holder.image = (ImageView) convertView.findViewById(R.id.itemimage);
			holder.label = (TextView) convertView.findViewById(R.id.itemtext);
			convertView.setTag(holder);
		} else {
			// A recycled view carries the holder that was attached when it was inflated here.
			holder = (ImageViewHolder) convertView.getTag();
		}
		// Both views are set on every call because a recycled cell still shows the item from its
		// previous position.
		holder.image.setBackgroundResource(images.get(position).iconRes);
		holder.label.setText(images.get(position).label);
		
		return convertView;
	}
}
