/*
 * Lists SearchParams entries as recommendation rows, each with an icon and three text lines.
 * getView inflates app_recommend_item and caches its views in a RecordViewHolder tag for new rows,
 * or takes the holder from a recycled view's tag. Both branches fill the same four views from the
 * entry, so a reused row shows only the current item.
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
import com.dordezo.model.SearchParams;
import com.dordezo.utils.ImageLoaderHelper;

import java.util.List;

public final class RecommendAdapter
  extends BaseAdapter
{
  private Context context;
  private List<SearchParams> items;
  private LayoutInflater inflater;
  
  public RecommendAdapter(Context context, List<SearchParams> items)
  {
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }
  
  @Override
  public final int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    // The position is the id, so ids follow list order rather than the entry itself.
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // Fetched once; each view below reads from this entry.
    SearchParams item = this.items.get(position);
    if (convertView == null)
    {
      RecordViewHolder holder = new RecordViewHolder(this);
      convertView = this.inflater.inflate(R.layout.app_recommend_item, null);
      holder.iconIv = (ImageView) convertView.findViewById(R.id.iv_icon_other);
      holder.firstTv = (TextView) convertView.findViewById(R.id.tv_title_desc_other);
      holder.secondTv = (TextView) convertView.findViewById(R.id.tv_text_desc_other);
      holder.thirdTv = (TextView) convertView.findViewById(R.id.tv_appUrl);
      // getDistrictId() is the image URI given to ImageLoaderHelper for the icon. The three text
      // views show getAreaId(), getStationName() and getKeyword(), in that order.
      ImageLoaderHelper.displayImage(item.getDistrictId(), holder.iconIv);
      holder.firstTv.setText(item.getAreaId());
      holder.secondTv.setText(item.getStationName());
      holder.thirdTv.setText(item.getKeyword());
      convertView.setTag(holder);
    }
    else
    {
      RecordViewHolder holder = (RecordViewHolder) convertView.getTag();
      ImageLoaderHelper.displayImage(item.getDistrictId(), holder.iconIv);
      holder.firstTv.setText(item.getAreaId());
      holder.secondTv.setText(item.getStationName());
      holder.thirdTv.setText(item.getKeyword());
    }
    return convertView;
  }
}
