/*
 * Lists HouseListItem entries as house-agent rows, each with a photo, text details, a reward and
 * an unfollow or delete control. getView inflates list_my_house_agent_item and caches its views in
 * a HouseAgentHolder tag, but only for new rows. The binding below the branch runs for both new
 * and recycled rows, so it is the one place fields are written. The unfollow area gets a fresh
 * DeleteClickListener on each bind; it sends the delete request, and DeleteCallback then removes
 * the entry from items.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordezo.broker.reward.R;
import com.dordezo.format.RentTypes;
import com.dordezo.model.HouseListItem;
import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.ImageLoaderHelper;

import java.util.ArrayList;

public final class HouseAgentAdapter
  extends BaseAdapter
{
  Context context;
  private ImageLoaderHelper imageHelper;
  /**
   * Package-private so DeleteClickListener and DeleteCallback can read and remove entries. The
   * constructor replaces this empty default with the caller's list itself.
   */
  ArrayList<HouseListItem> items = new ArrayList<>();
  
  public HouseAgentAdapter(Context context, ArrayList<HouseListItem> items)
  {
    this.context = context;
    this.items = items;
    this.imageHelper = new ImageLoaderHelper();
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
    // The position doubles as the id, so ids shift after DeleteCallback removes an entry.
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    HouseAgentHolder holder;
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.list_my_house_agent_item, null);
      holder = new HouseAgentHolder(this);
      holder.housePhotoIv = (ImageView) convertView.findViewById(R.id.iv_house_photo);
      holder.houseAddressTv = (TextView) convertView.findViewById(R.id.tv_house_address);
      holder.rentTypeTv = (TextView) convertView.findViewById(R.id.tv_rentType);
      holder.houseAreaTv = (TextView) convertView.findViewById(R.id.tv_houseArea);
      holder.fitmentTypeTv = (TextView) convertView.findViewById(R.id.tv_fitmentType);
      holder.orientationTv = (TextView) convertView.findViewById(R.id.tv_orientation);
      holder.housePriceTv = (TextView) convertView.findViewById(R.id.tv_housePrice);
      holder.creatorDateTv = (TextView) convertView.findViewById(R.id.tv_creatorDate);
      holder.attentionTv = (TextView) convertView.findViewById(R.id.tv_attention);
      holder.rewardTv = (TextView) convertView.findViewById(R.id.tv_reward);
      holder.statusStrTv = (TextView) convertView.findViewById(R.id.tv_statusStr);
      holder.serviceChargeTv = (TextView) convertView.findViewById(R.id.tv_serviceCharge);
      holder.trashTv = (TextView) convertView.findViewById(R.id.trash);
      holder.unfollowLl = (LinearLayout) convertView.findViewById(R.id.ll_unfollow);
      convertView.setTag(holder);
    }
    else
    {
      holder = (HouseAgentHolder) convertView.getTag();
    }
    // Status "-1" and "3" show the delete label, any other status the layout's own label
    if (this.items.get(position).status.equals("-1") || this.items.get(position).status.equals("3"))
    {
      holder.trashTv.setText("删除");
    }
    else
    {
      holder.trashTv.setText("取消代理");
    }
    // The photo URI is a fixed upload path followed by firstPic.
    ImageLoaderHelper.displayImage("http://api.rental.example/uploads/mobi/mid/" + this.items.get(position).firstPic, holder.housePhotoIv);
    holder.houseAddressTv.setText(this.items.get(position).title);
    // The entire string is turned into an int by CommonUtils.parseIntSafe, then mapped to a
    // display name by RentTypes.getRentTypeName.
    holder.rentTypeTv.setText(RentTypes.getRentTypeName(CommonUtils.parseIntSafe(this.items.get(position).entire)));
    holder.houseAreaTv.setText(this.items.get(position).area);
    holder.fitmentTypeTv.setText(this.items.get(position).fitmentType);
    holder.orientationTv.setText(this.items.get(position).orientations);
    holder.housePriceTv.setText(this.items.get(position).rentPrice);
    holder.creatorDateTv.setText(this.items.get(position).endDate);
    holder.statusStrTv.setText(this.items.get(position).statusStr);
    holder.serviceChargeTv.setText(this.items.get(position).serviceFee);
    // focusCount must be non-null. "0" empties the attention text; any other value is placed
    // inside the fixed label text.
    if (!this.items.get(position).focusCount.equals("0"))
    {
      // For example, a focusCount of "12" gives 已有12人代理.
      holder.attentionTv.setText("已有" + this.items.get(position).focusCount + "人代理");
    }
    else
    {
      holder.attentionTv.setText("");
    }
    holder.rewardTv.setText(this.items.get(position).price);
    // A new listener is set on every bind, so a recycled row's click acts on the position it now
    // shows, not the one it was inflated for.
    holder.unfollowLl.setOnClickListener(new DeleteClickListener(this, position));
    return convertView;
  }
}
