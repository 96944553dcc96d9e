/*
 * Binds cells the same way ImageGridAdapter does, but getCount caps the list at four items until
 * zoom.loaded is true. zoom.loaded is read on each getCount call, so changing it and calling
 * notifyDataSetChanged is enough to expand or collapse the preview.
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

final class ImagePreviewAdapter extends BaseAdapter {
	final HouseInformationZoom zoom;
	
	public ImagePreviewAdapter(HouseInformationZoom zoom, ArrayList<FacilityItem> images, Context context) {
		this.zoom = zoom;
		this.images = images;
		this.context = context;
	}
	
	private ArrayList<FacilityItem> images;
	private Context context;
	
	@Override
	public final int getCount() {
		// 默认最多显示4项，展开时显示全部
		int counter = 4;
		// With 6 images this returns 4, or 6 when zoom.loaded is true; with 3 images it returns 3
		// either way.
		if (zoom.loaded && images.size() > 4) {
			counter = images.size();
		} else if (images.size() < 4) {
			// With fewer than four items the count follows the list size, so getView never indexes
			// past the end.
			counter = images.size();
		}
		return counter;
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
			convertView = factory.inflate(R.layout.img_item, null);
			holder = new ImageViewHolder(zoom);
			holder.image = (ImageView) convertView.findViewById(R.id.itemimage);
			holder.label = (TextView) convertView.findViewById(R.id.itemtext);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		// Positions stay below getCount, so while collapsed only the first four items are bound.
		holder.image.setBackgroundResource(images.get(position).iconRes);
		holder.label.setText(images.get(position).label);
		return convertView;
	}
}
