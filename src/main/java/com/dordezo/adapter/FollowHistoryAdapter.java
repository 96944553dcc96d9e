/*
 * Shows a list of ContractInfo records, one row each, filling four text views with the contract
 * id, tenant name, start date and end date. Rows are inflated once, and their views are cached in
 * a FollowHistoryHolder set as the tag. Recycled rows reuse the holder and only rebind the text.
 * The inflater is fetched once from the context at construction.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.broker.reward.R;
import com.dordezo.model.ContractInfo;

import java.util.List;

public final class FollowHistoryAdapter extends BaseAdapter {
    private List<ContractInfo> items;
    private LayoutInflater inflater;
    
    public FollowHistoryAdapter(Context context, List<ContractInfo> items){
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        FollowHistoryHolder holder;
        // The item is fetched before the branch because both the new-view and recycled-view paths
        // bind the same four fields.
        ContractInfo item = items.get(position);
        // Binding is repeated in both branches, so a recycled row always shows the current
        // position's contract rather than the one it was built for.
        if(convertView==null){
            holder=new FollowHistoryHolder(this);
            convertView=inflater.inflate(R.layout.follow_history_item, null);
            holder.numView=(TextView) convertView.findViewById(R.id.follow_history_num_tv);
            holder.nameView = (TextView) convertView.findViewById(R.id.follow_history_show_name_tv);
            holder.dateView = (TextView) convertView.findViewById(R.id.follow_history_show_date_tv);
            holder.commentView = (TextView) convertView.findViewById(R.id.follow_history_show_comment_tv);
            holder.numView.setText(item.getContractId());
            holder.nameView.setText(item.getTenantName());
            holder.dateView.setText(item.getStartDate());
            holder.commentView.setText(item.getEndDate());
            convertView.setTag(holder);
        }else{
            holder=(FollowHistoryHolder) convertView.getTag();
            holder.numView.setText(item.getContractId());
            holder.nameView.setText(item.getTenantName());
            holder.dateView.setText(item.getStartDate());
            holder.commentView.setText(item.getEndDate());
        }
        return convertView;
    }
}
