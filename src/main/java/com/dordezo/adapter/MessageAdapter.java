/*
 * Lists LeaseInfo records as message rows. getView binds phone, idCard, remark and name to the
 * title, content, date and id text views. A hint icon is shown unless the item's status is "1".
 * Rows are inflated once with their views cached in a MessageHolder tag. The adapter also keeps
 * the most recently used holder in a field, which each getView call overwrites before use.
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
import com.dordezo.model.LeaseInfo;

import java.util.List;

public final class MessageAdapter extends BaseAdapter {
    private List<LeaseInfo> items;

    /**
     * Reassigned on every getView call, so it only refers to the row currently being bound.
     */
    private MessageHolder holder = null; //用来缓存item引用的组件

    private LayoutInflater inflater;
    
    public MessageAdapter(Context context,List<LeaseInfo> items){
        this.items=items;
        this.inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        LeaseInfo item=items.get(position);

        // Both branches bind the four texts, so a recycled row shows the current item.
        if(convertView==null){
            holder=new MessageHolder(this);
            convertView=inflater.inflate(R.layout.message_item_content, null);
            holder.photoView=(ImageView)convertView.findViewById(R.id.iv_msg_photo);
            holder.hintView=(ImageView)convertView.findViewById(R.id.iv_msg_hint);
            holder.titleView=(TextView)convertView.findViewById(R.id.tv_msg_title);
            holder.contentView=(TextView)convertView.findViewById(R.id.tv_msg_content);
            holder.dateView=(TextView)convertView.findViewById(R.id.tv_msg_date);
            holder.idView=(TextView)convertView.findViewById(R.id.item_id);
            holder.titleView.setText(item.phone);
            holder.contentView.setText(item.idCard);
            holder.dateView.setText(item.remark);
            holder.idView.setText(item.name);
            convertView.setTag(holder);
        }else{
            holder=(MessageHolder) convertView.getTag();
            holder.titleView.setText(item.phone);
            holder.contentView.setText(item.idCard);
            holder.dateView.setText(item.remark);
            holder.idView.setText(item.name);
        }
        // equals is called on status, so each item needs a non-null status; "1" hides the icon
        // with INVISIBLE, keeping its space, while any other value shows it.
        if(item.status.equals("1")){
            holder.hintView.setVisibility(View.INVISIBLE);
        }else{
            holder.hintView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
