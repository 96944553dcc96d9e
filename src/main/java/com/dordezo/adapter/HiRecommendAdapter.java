/*
 * Shows HouseQuery entries as rows with an image and three text lines. For each position, getView
 * passes the item's city id to the image view through a fresh ImageLoaderHelper. It binds the
 * district name, min price and sort order to the title, description and URL text views. Rows are
 * built once with their views cached in a HiRecommendHolder tag, then rebound on reuse.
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
import com.dordezo.model.HouseQuery;
import com.dordezo.utils.ImageLoaderHelper;

import java.util.List;

public final class HiRecommendAdapter extends BaseAdapter {

    private List<HouseQuery> items;
    private LayoutInflater inflater;
    private Context context;

    public HiRecommendAdapter(Context context, List<HouseQuery> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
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
        // Read first so both branches bind the same item.
        HouseQuery item = items.get(position);
        HiRecommendHolder holder;
        if (convertView == null) {
            holder = new HiRecommendHolder(this);
            convertView = inflater.inflate(R.layout.hi_recommend_item, null);
            holder.photoView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.urlView = (TextView) convertView.findViewById(R.id.tv_hiAppUrl);

            // A new helper is made on each bind, and the image request is issued on every getView
            // call, for new and recycled rows alike.
            ImageLoaderHelper imageLoader = new ImageLoaderHelper();
            imageLoader.displayImage(item.getCityId(), holder.photoView);
            holder.titleView.setText(item.getDistrictName());
            holder.descView.setText(item.getMinPrice());
            holder.urlView.setText(item.getSortOrder());
            convertView.setTag(holder);

        } else {
            holder = (HiRecommendHolder) convertView.getTag();
            ImageLoaderHelper imageLoader = new ImageLoaderHelper();
            imageLoader.displayImage(item.getCityId(), holder.photoView);
            holder.titleView.setText(item.getDistrictName());
            holder.descView.setText(item.getMinPrice());
            holder.urlView.setText(item.getSortOrder());
        }

        return convertView;
    }

}
