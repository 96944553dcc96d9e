/*
 * Binds a caller-owned list of HouseListItem to list_house_agent_item rows. Each row is inflated
 * once, and its views are cached in a HouseAgentHolder kept as the view tag. On every call,
 * getView rebinds the photo, all texts and the agency state from the item at that position. It
 * then attaches a fresh HouseAgentClickListener with this adapter, the position and the holder.
 * The adapter keeps the very list object it was given, so callers change that list and then call
 * notifyDataSetChanged to redraw.
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordezo.app.HzfApplication;
import com.dordezo.broker.reward.R;
import com.dordezo.format.RentTypes;
import com.dordezo.model.HouseListItem;
import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.ImageLoaderHelper;

import java.util.ArrayList;

/**
 * Adapter for house-agent rows. Each row shows house details and a button to start or stop
 * agenting that house.
 */
public final class HouseListAdapter extends BaseAdapter {
    
    /**
     * The constructor replaces this list, so the initial empty list never survives construction. A
     * null list passed in makes getCount throw.
     */
    ArrayList<HouseListItem> items = new ArrayList<HouseListItem>();
    /**
     * Used to inflate rows and, in the constructor, cast to Activity to reach the application.
     */
    Context context;
    HzfApplication app;
    private ImageLoaderHelper imageHelper;

    public HouseListAdapter(Context context,
            ArrayList<HouseListItem> items) {
        this.context = context;
        this.items = items;
        // The context must be an Activity whose Application is HzfApplication. The click listener
        // reads the request token from app.
        app=(HzfApplication) ((Activity)context).getApplication();
        // One loader helper per adapter, reused for every row's photo.
        imageHelper = new ImageLoaderHelper();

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
        // The id is just the position, so it names a slot rather than an item and shifts when the
        // list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HouseAgentHolder holder = null;
        // A null convertView means no recycled row is available: inflate one and find each child
        // once. Otherwise the holder comes back from the tag.
        if (convertView == null) {

            // Inflating with a null parent drops the root's XML layout params, so the list
            // supplies default ones.
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.list_house_agent_item, null);

            holder = new HouseAgentHolder(this);
            holder.photoView = (ImageView) convertView
                    .findViewById(R.id.iv_house_photo);
            holder.addressView = (TextView) convertView
                    .findViewById(R.id.tv_house_address);
            holder.rentTypeView = (TextView) convertView
                    .findViewById(R.id.tv_rentType);
            holder.areaView = (TextView) convertView
                    .findViewById(R.id.tv_houseArea);
            holder.fitmentView = (TextView) convertView
                    .findViewById(R.id.tv_fitmentType);
            holder.orientationView = (TextView) convertView
                    .findViewById(R.id.tv_orientation);
            holder.priceView = (TextView) convertView
                    .findViewById(R.id.tv_housePrice);
            holder.dateView = (TextView) convertView
                    .findViewById(R.id.tv_creatorDate);
            holder.attentionView = (TextView)convertView
                  .findViewById(R.id.tv_attention);
            holder.rewardView=(TextView) convertView.findViewById(R.id.tv_reward);
            //取消代理
            holder.unfollowLayout =(LinearLayout) convertView.findViewById(R.id.ll_unfollow);
            holder.trashView = (TextView)convertView.findViewById(R.id.tv_trash);
            holder.serviceChargeView = (TextView)convertView.findViewById(R.id.tv_serviceCharge);
            holder.agencyStateView = (ImageView)convertView
                  .findViewById(R.id.iv_agencyState);
            // The else branch reads this tag back; without it a recycled row would yield a null
            // holder.
            convertView.setTag(holder);

        } else {
            // The cast assumes every recycled row was inflated by this adapter above.
            holder = (HouseAgentHolder) convertView.getTag();
        }

        // The image url is the upload path plus firstPic. Every field below is rebound on each
        // call because rows are recycled.
        imageHelper.displayImage("http://b.app.example/uploads/mobi/mid/" + items.get(position).firstPic,
                holder.photoView);

        // title fills the address view; area, fitmentType, orientations and rentPrice are shown
        // exactly as received, with no formatting.
        holder.addressView.setText(items.get(position).title);
        // entire is parsed with parseIntSafe before it is mapped to a rent type name.
        holder.rentTypeView.setText(RentTypes.getRentTypeName(CommonUtils.parseIntSafe(items.get(position).entire)));
        holder.areaView.setText(items.get(position).area);
        holder.fitmentView.setText(items.get(position).fitmentType);
        holder.orientationView.setText(items.get(position).orientations);
        holder.priceView.setText(items.get(position).rentPrice);
        // creationDate is shown as received with 发布 appended.
        holder.dateView.setText(items.get(position).creationDate+"发布");
        // For example, focusCount "3" gives "已有3人代理".
        holder.attentionView.setText("已有"+items.get(position).focusCount+"人代理");
        // The service-charge view shows serviceFee, and the reward view shows price.
        holder.serviceChargeView.setText(items.get(position).serviceFee);
        holder.rewardView.setText(items.get(position).price);
        // isMark 1 means agented: the state icon shows and the action reads "取消代理". Any other
        // value hides the icon. A new click listener captures this position and holder on every
        // bind.
        if(items.get(position).isMark==1){
            // Both branches set the icon and the label, because a recycled row may still show the
            // other state.
            holder.agencyStateView.setVisibility(View.VISIBLE);
            holder.trashView.setText("取消代理");
        }else{
            holder.agencyStateView.setVisibility(View.GONE);
            holder.trashView.setText("代理房源");
        }
        
        //代理或取消代理
        holder.unfollowLayout.setOnClickListener(new HouseAgentClickListener(this,position,holder));
        return convertView;
    }

    

}
