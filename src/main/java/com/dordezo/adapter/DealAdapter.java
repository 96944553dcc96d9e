/*
 * Shows RoomInfo entries as deal rows, each with a photo loaded asynchronously by Universal Image
 * Loader and eleven text views. The constructor builds one DisplayImageOptions that every row
 * shares. getView inflates my_deal_item and caches its views in a DealHolder stored as the tag, or
 * reuses a recycled view's holder, then fills every view. The contract status text chooses the
 * colour of the reward view. The holder lives in an instance field that each getView call
 * overwrites, so it only ever refers to the row being bound.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.broker.reward.R;
import com.dordezo.model.RoomInfo;
import com.dordezo.view.XRTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class DealAdapter
  extends BaseAdapter
{
  private Context context;
  /**
   * Built once in the constructor. It shows the loading drawable while fetching and im_nocontent
   * for an empty URI or a failed load, caches in memory and on disk, and decodes ARGB_8888
   * bitmaps.
   */
  private DisplayImageOptions displayOptions = null;
  /**
   * Reassigned on every getView call; it carries no state from one row to the next.
   */
  private DealHolder holder;
  private ImageLoader imageLoader = ImageLoader.getInstance();
  private List<RoomInfo> items;
  private LayoutInflater inflater;
  
  public DealAdapter(Context context, List<RoomInfo> items)
  {
    this.context = context;
    this.items = items;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading).showImageForEmptyUri(R.drawable.im_nocontent).showImageOnFail(R.drawable.im_nocontent).cacheInMemory(true)
        .bitmapConfig(Bitmap.Config.ARGB_8888).cacheOnDisk(true).build();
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
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      // For new rows, inflate, look up every view once, fill them, then store the holder as the
      // tag so the else branch can reuse it.
      this.holder = new DealHolder(this);
      convertView = this.inflater.inflate(R.layout.my_deal_item, null);
      this.holder.housePhotoIv = (ImageView) convertView.findViewById(R.id.iv_my_deal_house_photo);
      this.holder.houseAddressTv = (XRTextView) convertView.findViewById(R.id.tv_house_address);
      this.holder.housePriceTv = (TextView) convertView.findViewById(R.id.tv_house_price);
      this.holder.showRewardTv = (TextView) convertView.findViewById(R.id.tv_show_reward);
      this.holder.renterNameTv = (TextView) convertView.findViewById(R.id.tv_renter_name);
      this.holder.renterTelTv = (TextView) convertView.findViewById(R.id.tv_renter_tel);
      this.holder.companyTv = (TextView) convertView.findViewById(R.id.tv_company);
      this.holder.contractNumTv = (TextView) convertView.findViewById(R.id.tv_contract_num);
      this.holder.contractStateTv = (TextView) convertView.findViewById(R.id.tv_contract_state);
      this.holder.houseSourceNumTv = (TextView) convertView.findViewById(R.id.tv_house_source_num);
      this.holder.contractFinishDateTv = (TextView) convertView.findViewById(R.id.tv_contract_finish_date);
      this.holder.contractStartTimeTv = (TextView) convertView.findViewById(R.id.tv_contract_start_time);
      // The image URI is a fixed upload path followed by the room id. The loader shows the
      // placeholder until the bitmap arrives and the failure drawable if it cannot load.
      this.imageLoader.displayImage("http://api.rental.example/uploads/mobi/mid/" + this.items.get(position).getRoomId(), this.holder.housePhotoIv, this.displayOptions);
      this.holder.houseAddressTv.setText(this.items.get(position).getRoomName());
      // Each view is filled from the getter written beside it, not by what its name suggests:
      // showRewardTv receives getHouseAddress() and renterNameTv receives getPrice(), for example.
      this.holder.housePriceTv.setText(this.items.get(position).getHouseType());
      this.holder.showRewardTv.setText(this.items.get(position).getHouseAddress());
      this.holder.renterNameTv.setText(this.items.get(position).getPrice());
      this.holder.renterTelTv.setText(this.items.get(position).getDeposit());
      this.holder.companyTv.setText(this.items.get(position).getRentDate());
      this.holder.contractNumTv.setText(this.items.get(position).getEndDate());
      this.holder.contractStateTv.setText(this.items.get(position).getStatus());
      // Highlight the reward once the contract state reads "签约完成"
      if (this.holder.contractStateTv.getText().toString().equals("签约完成"))
      {
        this.holder.showRewardTv.setTextColor(-39424);
      }
      else
      {
        // Both branches set a colour, so a recycled row never keeps the highlight of the row it
        // showed before.
        this.holder.showRewardTv.setTextColor(-13421773);
      }
      this.holder.houseSourceNumTv.setText(this.items.get(position).getPayStatus());
      this.holder.contractFinishDateTv.setText(this.items.get(position).getPayType());
      this.holder.contractStartTimeTv.setText(this.items.get(position).getRemark());
      convertView.setTag(this.holder);
    }
    else
    {
      // For recycled rows, the tag is the DealHolder stored when the view was inflated. Every view
      // is written again in the same order, so any view added above must also be set here or it
      // shows the earlier row's data.
      this.holder = (DealHolder) convertView.getTag();
      this.imageLoader.displayImage("http://api.rental.example/uploads/mobi/mid/" + this.items.get(position).getRoomId(), this.holder.housePhotoIv, this.displayOptions);
      this.holder.houseAddressTv.setText(this.items.get(position).getRoomName());
      this.holder.housePriceTv.setText(this.items.get(position).getHouseType());
      this.holder.showRewardTv.setText(this.items.get(position).getHouseAddress());
      this.holder.renterNameTv.setText(this.items.get(position).getPrice());
      this.holder.renterTelTv.setText(this.items.get(position).getDeposit());
      this.holder.companyTv.setText(this.items.get(position).getRentDate());
      this.holder.contractNumTv.setText(this.items.get(position).getEndDate());
      this.holder.contractStateTv.setText(this.items.get(position).getStatus());
      // The test reads back the text just set from getStatus(), so only an exact match with the
      // literal turns on the highlight; extra spaces do not match.
      if (this.holder.contractStateTv.getText().toString().equals("签约完成"))
      {
        this.holder.showRewardTv.setTextColor(-39424);
      }
      else
      {
        this.holder.showRewardTv.setTextColor(-13421773);
      }
      this.holder.houseSourceNumTv.setText(this.items.get(position).getPayStatus());
      this.holder.contractFinishDateTv.setText(this.items.get(position).getPayType());
      this.holder.contractStartTimeTv.setText(this.items.get(position).getRemark());
    }
    return convertView;
  }
}
