/*
 * Adapts month groups and their bills to an ExpandableListView. The adapter holds the caller's two
 * lists by reference, and children.get(i) must hold the bills for groups.get(i). Group and child
 * rows reuse recycled views through holder objects stored as view tags, so findViewById runs only
 * when a row is first inflated. IDs are plain positions and not stable, and child rows cannot be
 * selected.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.broker.reward.R;
import com.dordezo.model.AccountBill;
import com.dordezo.model.BillMonth;

import java.util.ArrayList;
import java.util.List;

public final class AccountExpandableAdapter extends BaseExpandableListAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<BillMonth> groups;
	private ArrayList<List<AccountBill>> children;

	public AccountExpandableAdapter(Context context,
			ArrayList<BillMonth> groups, ArrayList<List<AccountBill>> children) {
		this.context = context;
		this.groups = groups;
		this.children = children;
		// The inflater is created once here and reused for every new row.
		this.inflater = LayoutInflater.from(context);
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Throws IndexOutOfBoundsException if children is shorter than groups or the child index
		// is past the end of that month's list.
		return children.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Position-based IDs stay valid only while the lists don't change, which matches
		// hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder = null;
		// A new row is inflated only when there is no recycled view. The holder stored as its tag
		// lets later calls skip findViewById.
		if (convertView == null) {
			holder = new ChildViewHolder(this); 
			convertView = inflater.inflate(R.layout.my_account_child_item, null);
			holder.itemId = (TextView) convertView.findViewById(R.id.item_id);
			holder.accountType = (TextView) convertView.findViewById(R.id.account_type);
			holder.houseAddress = (TextView) convertView.findViewById(R.id.account_house_address);
			holder.accountDate= (TextView) convertView.findViewById(R.id.account_date);
			holder.showStyle= (TextView) convertView.findViewById(R.id.tv_show_style);
			holder.showMoney= (TextView) convertView.findViewById(R.id.tv_show_money);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		// Each field re-fetches the bill through getChild, and every bound field is overwritten so
		// no text from a recycled row remains.
		holder.itemId.setText(((AccountBill) getChild(groupPosition, childPosition)).getItemId());
		holder.accountType.setText(((AccountBill) getChild(groupPosition, childPosition)).getAccountType());
		holder.houseAddress.setText(((AccountBill) getChild(groupPosition, childPosition)).getHouseAddress());
		holder.accountDate.setText(((AccountBill) getChild(groupPosition, childPosition)).getAccountDate());
		holder.showStyle.setText(((AccountBill) getChild(groupPosition, childPosition)).getShowStyle());
		holder.showMoney.setText(((AccountBill) getChild(groupPosition, childPosition)).getShowMoney());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Called for every group, so each group index needs a list in children, even an empty one.
		return children.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		GroupViewHolder holder = null;
		if (convertView == null) {
			holder=new GroupViewHolder(this);
			convertView = inflater.inflate(R.layout.my_account_group_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.tv_group_title);
			holder.icon = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		}else{
			holder=(GroupViewHolder) convertView.getTag();
		}
		
			holder.title.setText(((BillMonth) getGroup(groupPosition)).getMonth());
			// The arrow image follows the current state, so a recycled row always shows the right
			// state.
			if (isExpanded){
				holder.icon.setImageResource(R.drawable.expanded);
			}else{
				holder.icon.setImageResource(R.drawable.collapse);
			}
			return convertView;

	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning false means the list does not report child clicks, so no OnChildClickListener
		// fires for bill rows.
		return false;
	}
}
