/*
 * Shows ContractOrder entries as passenger rows. Each row has tags, a circular image, a number
 * badge, appointment, call and follow areas, and an option button that opens a dialog. getView
 * inflates my_passenger_item and caches its views in a PassengerHolder tag for new rows, or takes
 * the holder from a recycled view's tag. Both branches then write every view and attach click
 * listeners for the current position. Several colours and visibilities depend on flag strings
 * equal to "1", and each is set in both directions so recycled rows reset. The option dialog's
 * state is kept on this adapter for the dialog listeners to use.
 */
package com.dordezo.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.broker.reward.R;
import com.dordezo.model.ContractOrder;
import com.dordezo.utils.ImageLoaderHelper;
import com.dordezo.view.CircleImageView;

import java.util.ArrayList;

public final class PassengerAdapter
  extends BaseAdapter
{
  /**
   * Package-private so the click listeners in this package can build dialogs and start activities
   * with it.
   */
  Context context;
  /**
   * dialog, modifyRl and followRl hold the option dialog last opened. PassengerOptionDialogListener
   * fills them and FollowDetailClickListener dismisses through them, so only one dialog is tracked
   * at a time.
   */
  Dialog dialog;
  /**
   * Overwritten on every getView call, so it refers only to the row bound most recently and says
   * nothing about the row a later click comes from.
   */
  PassengerHolder holder = null;
  /**
   * Kept as passed in. Listeners such as FollowDetailClickListener read entries from it by the
   * position they were created with.
   */
  ArrayList<ContractOrder> items;
  private ImageLoaderHelper mImageHelper;
  private LayoutInflater mInflater;
  RelativeLayout modifyRl;
  RelativeLayout followRl;
  
  public PassengerAdapter(Context context, ArrayList<ContractOrder> items)
  {
    this.context = context;
    this.items = items;
    this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.mImageHelper = new ImageLoaderHelper();
  }
  
  @Override
  public final int getCount()
  {
    // The size of the shared list; entries changed elsewhere appear only after
    // notifyDataSetChanged.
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
  @SuppressLint({"InflateParams", "NewApi"})
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // Fetched once per call; every view below reads from this order.
    ContractOrder order = this.items.get(position);
    if (convertView == null)
    {
      // For fresh rows, look up each view once, fill it, attach listeners and store the holder as
      // the tag.
      this.holder = new PassengerHolder(this);
      convertView = this.mInflater.inflate(R.layout.my_passenger_item, null);
      this.holder.nameTv = (TextView) convertView.findViewById(R.id.passenger_name);
      this.holder.sexTv = (TextView) convertView.findViewById(R.id.passenger_sex);
      this.holder.ageTv = (TextView) convertView.findViewById(R.id.passenger_age);
      this.holder.telTv = (TextView) convertView.findViewById(R.id.passenger_tel);
      this.holder.startPriceTv = (TextView) convertView.findViewById(R.id.passenger_start_price);
      this.holder.endPriceTv = (TextView) convertView.findViewById(R.id.passenger_end_price);
      this.holder.idTv = (TextView) convertView.findViewById(R.id.passenger_id);
      this.holder.isNewTv = (TextView) convertView.findViewById(R.id.passenger_is_new);
      this.holder.numberBlueTv = (TextView) convertView.findViewById(R.id.my_passenger_number_blue_tv);
      this.holder.numberRedTv = (TextView) convertView.findViewById(R.id.my_passenger_number_red_tv);
      this.holder.titleTv = (TextView) convertView.findViewById(R.id.my_passenger_title_tv);
      this.holder.stateTv = (TextView) convertView.findViewById(R.id.my_passenger_state);
      this.holder.srcTv = (TextView) convertView.findViewById(R.id.my_passenger_src);
      this.holder.photoIv = (CircleImageView) convertView.findViewById(R.id.my_passenger_photo_iv);
      this.holder.createTimeTv = (TextView) convertView.findViewById(R.id.my_passenger_create_time);
      this.holder.rentTypeTv = (TextView) convertView.findViewById(R.id.my_passenger_rent_type);
      this.holder.priceTv = (TextView) convertView.findViewById(R.id.my_passenger_price);
      this.holder.jobTv = (TextView) convertView.findViewById(R.id.passenger_job);
      this.holder.tagsTv = (TextView) convertView.findViewById(R.id.passenger_tags);
      this.holder.tag1Tv = (TextView) convertView.findViewById(R.id.my_passenger_tag1_tv);
      this.holder.tag2Tv = (TextView) convertView.findViewById(R.id.my_passenger_tag2_tv);
      this.holder.tag3Tv = (TextView) convertView.findViewById(R.id.my_passenger_tag3_tv);
      this.holder.hopeAddressLl = (LinearLayout) convertView.findViewById(R.id.my_passenger_hope_address_ll);
      this.holder.hopeAddressTv = (TextView) convertView.findViewById(R.id.my_passenger_hope_address_tv);
      this.holder.showAppointmentTv = (TextView) convertView.findViewById(R.id.my_passenger_show_appiontment_tv);
      this.holder.showCallTv = (TextView) convertView.findViewById(R.id.my_passenger_show_call_tv);
      this.holder.showFollowTv = (TextView) convertView.findViewById(R.id.my_passenger_show_follow_tv);
      this.holder.optionTv = (TextView) convertView.findViewById(R.id.my_passenger_option);
      this.holder.newAppointTv = (TextView) convertView.findViewById(R.id.passenger_new_appiont);
      this.holder.newCallTv = (TextView) convertView.findViewById(R.id.passenger_new_call);
      this.holder.appointmentTv = (TextView) convertView.findViewById(R.id.my_passenger_appiontment_tv);
      this.holder.callTv = (TextView) convertView.findViewById(R.id.my_passenger_call_tv);
      this.holder.appointmentLl = (LinearLayout) convertView.findViewById(R.id.my_passenger_appiontment_ll);
      this.holder.callLl = (LinearLayout) convertView.findViewById(R.id.my_passenger_call_ll);
      this.holder.followLl = (LinearLayout) convertView.findViewById(R.id.my_passenger_follow_ll);
      // Each view shows the getter written beside it, not what its name suggests: nameTv gets
      // getOrderId(), telTv gets getHouseName(), and so on.
      this.holder.nameTv.setText(order.getOrderId());
      this.holder.sexTv.setText(order.getOrderNo());
      this.holder.ageTv.setText(order.getHouseId());
      this.holder.telTv.setText(order.getHouseName());
      this.holder.startPriceTv.setText(order.getTenantName());
      this.holder.endPriceTv.setText(order.getTenantPhone());
      this.holder.idTv.setText(order.getStartDate());
      // Both badge views get the same rent price text. The isNew check below only chooses which of
      // them is visible.
      this.holder.numberBlueTv.setText(order.getRentPrice());
      this.holder.numberRedTv.setText(order.getRentPrice());
      this.holder.titleTv.setText(order.getDeposit());
      this.holder.stateTv.setText(order.getPayType());
      this.holder.srcTv.setText(order.getRemark());
      // getCreateTime() is the value handed to the image helper for the circular image view.
      this.mImageHelper.displayManImage(order.getCreateTime(), this.holder.photoIv);
      this.holder.createTimeTv.setText(order.getUpdateTime());
      this.holder.rentTypeTv.setText(order.getAgencyName());
      this.holder.jobTv.setText(order.getContractUrl());
      this.holder.priceTv.setText(order.getAgencyPhone());
      // tagsTv shows getSignStatus(); the three tag views below are separate and optional.
      this.holder.tagsTv.setText(order.getSignStatus());
      // TextUtils.isEmpty treats null and "" alike, and either hides the tag.
      if (!TextUtils.isEmpty(order.getServiceFee()))
      {
        this.holder.tag1Tv.setText(order.getServiceFee());
        this.holder.tag1Tv.setVisibility(View.VISIBLE);
      }
      else
      {
        // A hidden tag keeps its old text, because only the visible branch writes it; the next row
        // that shows the tag overwrites it.
        this.holder.tag1Tv.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(order.getBonus()))
      {
        this.holder.tag2Tv.setText(order.getBonus());
        this.holder.tag2Tv.setVisibility(View.VISIBLE);
      }
      else
      {
        this.holder.tag2Tv.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(order.getDepositType()))
      {
        this.holder.tag3Tv.setText(order.getDepositType());
        this.holder.tag3Tv.setVisibility(View.VISIBLE);
      }
      else
      {
        this.holder.tag3Tv.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(order.getPaidAmount()))
      {
        // The paid amount controls the whole hope-address LinearLayout, not just its text view.
        this.holder.hopeAddressTv.setText(order.getPaidAmount());
        this.holder.hopeAddressLl.setVisibility(View.VISIBLE);
      }
      else
      {
        // Unlike the three tags, the hope-address text is also cleared before its row is hidden.
        this.holder.hopeAddressTv.setText("");
        this.holder.hopeAddressLl.setVisibility(View.GONE);
      }
      // These three counts are written on every bind without an emptiness check, so an empty value
      // shows as blank while their labels stay visible.
      this.holder.showAppointmentTv.setText(order.getUnpaidAmount());
      this.holder.showCallTv.setText(order.getRefundAmount());
      this.holder.showFollowTv.setText(order.getRefundStatus());
      this.holder.optionTv.setText("操 作");
      // The badge choice reads back the text just set from getEndDate(). Only exactly "1" picks
      // red; "01" or " 1" pick blue.
      this.holder.isNewTv.setText(order.getEndDate());
      // "1" switches the number badge from blue to red
      if (this.holder.isNewTv.getText().toString().equals("1"))
      {
        this.holder.numberBlueTv.setVisibility(View.GONE);
        this.holder.numberRedTv.setVisibility(View.VISIBLE);
      }
      else
      {
        this.holder.numberBlueTv.setVisibility(View.VISIBLE);
        this.holder.numberRedTv.setVisibility(View.GONE);
      }
      // When getExtraNote() is "1", both appointment views get one colour, and any other text
      // gives the other. Both cases set both views, so a recycled row loses its old colour.
      this.holder.newAppointTv.setText(order.getExtraNote());
      if (this.holder.newAppointTv.getText().toString().equals("1"))
      {
        this.holder.appointmentTv.setTextColor(-889491);
        this.holder.showAppointmentTv.setTextColor(-889491);
      }
      else
      {
        this.holder.appointmentTv.setTextColor(-10066330);
        this.holder.showAppointmentTv.setTextColor(-10066330);
      }
      // The same rule as the appointment colours, driven by getExtraTag() for the call label and
      // call count.
      this.holder.newCallTv.setText(order.getExtraTag());
      if (this.holder.newCallTv.getText().toString().equals("1"))
      {
        this.holder.callTv.setTextColor(-889491);
        this.holder.showCallTv.setTextColor(-889491);
      }
      else
      {
        this.holder.callTv.setTextColor(-10066330);
        this.holder.showCallTv.setTextColor(-10066330);
      }
      // Listeners are built with the current position on each bind, so a click acts on the row's
      // present entry.
      this.holder.optionTv.setOnClickListener(new PassengerOptionDialogListener(this, position));
      this.holder.appointmentLl.setOnClickListener(new AppointmentHistoryClickListener(this, position));
      this.holder.callLl.setOnClickListener(new CallHistoryClickListener(this, position));
      this.holder.followLl.setOnClickListener(new FollowHistoryClickListener(this, position));
      // The tag is set after all lookups are done; the else branch below casts it back to
      // PassengerHolder.
      convertView.setTag(this.holder);
    }
    else
    {
      // For recycled rows, every write from the branch above is repeated here in the same order. A
      // view written in only one branch would show stale data from the previous entry.
      this.holder = (PassengerHolder) convertView.getTag();
      this.holder.nameTv.setText(order.getOrderId());
      this.holder.sexTv.setText(order.getOrderNo());
      this.holder.ageTv.setText(order.getHouseId());
      this.holder.telTv.setText(order.getHouseName());
      this.holder.startPriceTv.setText(order.getTenantName());
      this.holder.endPriceTv.setText(order.getTenantPhone());
      this.holder.idTv.setText(order.getStartDate());
      this.holder.numberBlueTv.setText(order.getRentPrice());
      this.holder.numberRedTv.setText(order.getRentPrice());
      this.holder.titleTv.setText(order.getDeposit());
      this.holder.stateTv.setText(order.getPayType());
      this.holder.srcTv.setText(order.getRemark());
      this.mImageHelper.displayManImage(order.getCreateTime(), this.holder.photoIv);
      this.holder.createTimeTv.setText(order.getUpdateTime());
      this.holder.rentTypeTv.setText(order.getAgencyName());
      this.holder.jobTv.setText(order.getContractUrl());
      this.holder.priceTv.setText(order.getAgencyPhone());
      this.holder.tagsTv.setText(order.getSignStatus());
      if (!TextUtils.isEmpty(order.getServiceFee()))
      {
        this.holder.tag1Tv.setText(order.getServiceFee());
        this.holder.tag1Tv.setVisibility(View.VISIBLE);
      }
      else
      {
        this.holder.tag1Tv.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(order.getBonus()))
      {
        this.holder.tag2Tv.setText(order.getBonus());
        this.holder.tag2Tv.setVisibility(View.VISIBLE);
      }
      else
      {
        this.holder.tag2Tv.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(order.getDepositType()))
      {
        this.holder.tag3Tv.setText(order.getDepositType());
        this.holder.tag3Tv.setVisibility(View.VISIBLE);
      }
      else
      {
        this.holder.tag3Tv.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(order.getPaidAmount()))
      {
        this.holder.hopeAddressTv.setText(order.getPaidAmount());
        this.holder.hopeAddressLl.setVisibility(View.VISIBLE);
      }
      else
      {
        this.holder.hopeAddressTv.setText("");
        this.holder.hopeAddressLl.setVisibility(View.GONE);
      }
      this.holder.showAppointmentTv.setText(order.getUnpaidAmount());
      this.holder.showCallTv.setText(order.getRefundAmount());
      this.holder.showFollowTv.setText(order.getRefundStatus());
      this.holder.optionTv.setText("操 作");
      this.holder.isNewTv.setText(order.getEndDate());
      // The same blue or red rule as above, reading back the getEndDate() text.
      if (this.holder.isNewTv.getText().toString().equals("1"))
      {
        this.holder.numberBlueTv.setVisibility(View.GONE);
        this.holder.numberRedTv.setVisibility(View.VISIBLE);
      }
      else
      {
        this.holder.numberBlueTv.setVisibility(View.VISIBLE);
        this.holder.numberRedTv.setVisibility(View.GONE);
      }
      this.holder.newAppointTv.setText(order.getExtraNote());
      if (this.holder.newAppointTv.getText().toString().equals("1"))
      {
        this.holder.appointmentTv.setTextColor(-889491);
        this.holder.showAppointmentTv.setTextColor(-889491);
      }
      else
      {
        this.holder.appointmentTv.setTextColor(-10066330);
        this.holder.showAppointmentTv.setTextColor(-10066330);
      }
      this.holder.newCallTv.setText(order.getExtraTag());
      if (this.holder.newCallTv.getText().toString().equals("1"))
      {
        this.holder.callTv.setTextColor(-889491);
        this.holder.showCallTv.setTextColor(-889491);
      }
      else
      {
        this.holder.callTv.setTextColor(-10066330);
        this.holder.showCallTv.setTextColor(-10066330);
      }
      // Replacing each listener drops the one bound to this view's earlier position.
      this.holder.optionTv.setOnClickListener(new PassengerOptionClickListener(this, position));
      this.holder.appointmentLl.setOnClickListener(new AppointmentHistoryDialogClickListener(this, position));
      this.holder.callLl.setOnClickListener(new CallHistoryDialogClickListener(this, position));
      this.holder.followLl.setOnClickListener(new FollowHistoryDialogClickListener(this, position));
    }
    return convertView;
  }
}
