/*
 * Supplies a list widget with one row per HouseTags item, each inflated from the appiontment_house
 * layout. The first time a row view is built, getView makes an AppointmentViewHolder, finds its
 * seventeen text views and stores the holder in the view's tag. Recycled views read the holder
 * back from the tag instead of searching the layout again. Both paths copy the same seventeen
 * HouseTags values into those views, then show the blue or the red counter based on the text just
 * written to the is-new view.
 */
package com.dordezo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.broker.reward.R;
import com.dordezo.model.HouseTags;

import java.util.List;

public final class AppointmentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * The caller's list reference is kept, not a copy, so count, lookup and rows all read whatever
     * the caller's list holds at the time.
     */
    private List<HouseTags> items;
    public AppointmentAdapter(Context context,List<HouseTags> items) {
        this.items = items;
        // The inflater is looked up once here and reused by every getView call that has to build a
        // new row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        // The row count is the list size, so an empty list shows no rows.
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row id is the position itself, so the first row has id 0 and the third has id 2.
        return position;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // Read before either branch, so items must be non-null and position must be within range.
        HouseTags houseTags = this.items.get(position);
        if (view == null) {
            // A holder is created only when no view is passed in, and every later reuse of this
            // view gets the same holder back from the tag.
            AppointmentViewHolder holder = new AppointmentViewHolder(this);
            // The row is inflated with no parent view, and this inflated view is the one returned
            // at the end.
            view = this.inflater.inflate(R.layout.appiontment_house, null);
            holder.idTv = (TextView) view.findViewById(R.id.tv_appiontment_id);
            holder.isNewTv = (TextView) view.findViewById(R.id.tv_appiontment_is_new);
            holder.numberBlueTv = (TextView) view.findViewById(R.id.number_blue_tv);
            holder.numberRedTv = (TextView) view.findViewById(R.id.number_red_tv);
            holder.sexTv = (TextView) view.findViewById(R.id.sex_tv);
            holder.telTv = (TextView) view.findViewById(R.id.tel_tv);
            holder.addressTv = (TextView) view.findViewById(R.id.show_house_address_tv);
            holder.houseTypeTv = (TextView) view.findViewById(R.id.show_house_type_tv);
            holder.houseAreaTv = (TextView) view.findViewById(R.id.show_house_area_tv);
            holder.dateTv = (TextView) view.findViewById(R.id.appiontment_date_tv);
            holder.timeTv = (TextView) view.findViewById(R.id.show_time_tv);
            holder.priceTv = (TextView) view.findViewById(R.id.show_price);
            holder.msgTv = (TextView) view.findViewById(R.id.show_msg);
            holder.roomIdTv = (TextView) view.findViewById(R.id.show_roomId);
            holder.periodTv = (TextView) view.findViewById(R.id.show_period);
            holder.sellIdTv = (TextView) view.findViewById(R.id.show_sell_id);
            holder.ageTv = (TextView) view.findViewById(R.id.show_age);
            // These seventeen assignments are repeated in the recycled branch. Any change to which
            // value goes into which view has to be made in both places, or new and reused rows
            // will differ.
            holder.idTv.setText(houseTags.getCityName());
            holder.numberBlueTv.setText(houseTags.getDistrictName());
            holder.numberRedTv.setText(houseTags.getDistrictName());
            holder.sexTv.setText(houseTags.getDistrictCode());
            holder.telTv.setText(houseTags.getAreaName());
            holder.addressTv.setText(houseTags.getAreaCode());
            holder.houseTypeTv.setText(houseTags.getStationName());
            holder.houseAreaTv.setText(houseTags.getStationCode());
            holder.dateTv.setText(houseTags.getLineName());
            holder.timeTv.setText(houseTags.getLineCode());
            holder.priceTv.setText(houseTags.getSchoolName());
            holder.msgTv.setText(houseTags.getSchoolCode());
            holder.roomIdTv.setText(houseTags.getCommunityName());
            holder.periodTv.setText(houseTags.getCommunityCode());
            holder.sellIdTv.setText(houseTags.getTagName());
            holder.ageTv.setText(houseTags.getTagCode());
            // The city code must be written before the check below, because that check reads the
            // counter choice back from this view's text and not from houseTags.
            holder.isNewTv.setText(houseTags.getCityCode());
            // Only the exact text "1" shows the red counter and hides the blue one; any other
            // text, empty included, does the reverse.
            if (holder.isNewTv.getText().toString().equals("1")) {
                holder.numberBlueTv.setVisibility(View.GONE);
                holder.numberRedTv.setVisibility(View.VISIBLE);
            } else {
                holder.numberBlueTv.setVisibility(View.VISIBLE);
                holder.numberRedTv.setVisibility(View.GONE);
            }
            // Storing the holder in the tag is what lets the else branch skip inflation. The cast
            // there assumes that every view handed back was built by this branch.
            view.setTag(holder);
        } else {
            // Every text and both visibilities are set again here, so a reused row shows none of
            // its previous item's values.
            AppointmentViewHolder holder = (AppointmentViewHolder) view.getTag();
            holder.idTv.setText(houseTags.getCityName());
            holder.numberBlueTv.setText(houseTags.getDistrictName());
            holder.numberRedTv.setText(houseTags.getDistrictName());
            holder.sexTv.setText(houseTags.getDistrictCode());
            holder.telTv.setText(houseTags.getAreaName());
            holder.addressTv.setText(houseTags.getAreaCode());
            holder.houseTypeTv.setText(houseTags.getStationName());
            holder.houseAreaTv.setText(houseTags.getStationCode());
            holder.dateTv.setText(houseTags.getLineName());
            holder.timeTv.setText(houseTags.getLineCode());
            holder.priceTv.setText(houseTags.getSchoolName());
            holder.msgTv.setText(houseTags.getSchoolCode());
            holder.roomIdTv.setText(houseTags.getCommunityName());
            holder.periodTv.setText(houseTags.getCommunityCode());
            holder.sellIdTv.setText(houseTags.getTagName());
            holder.ageTv.setText(houseTags.getTagCode());
            holder.isNewTv.setText(houseTags.getCityCode());
            // This follows the same rule as the new-row branch: exactly "1" shows red, anything
            // else shows blue, and both views are set each time.
            if (holder.isNewTv.getText().toString().equals("1")) {
                holder.numberBlueTv.setVisibility(View.GONE);
                holder.numberRedTv.setVisibility(View.VISIBLE);
            } else {
                holder.numberBlueTv.setVisibility(View.VISIBLE);
                holder.numberRedTv.setVisibility(View.GONE);
            }
        }
        // The same view object goes back to the list whether it was just inflated or reused.
        return view;
    }
}
