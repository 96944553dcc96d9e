/*
 * Opens the appointment house detail screen for a tapped list row. It reads twelve TextViews from
 * the tapped row's own view and copies their text into string extras of the Intent. Nothing is
 * read from the adapter's item list, so the detail screen receives exactly what the row currently
 * displays.
 */
package com.dordezo.detail;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.broker.reward.R;

final class AppointmentItemClickListener implements AdapterView.OnItemClickListener {
	final AppiontmentHistory history;
	
	AppointmentItemClickListener(AppiontmentHistory history) {
		this.history = history;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every id looked up here must exist in the row layout, because each result is read below
		// with getText and no null check.
		TextView houseAdd = (TextView) view.findViewById(R.id.show_house_address_tv);
		TextView houseType = (TextView) view.findViewById(R.id.show_house_type_tv);
		TextView houseArea = (TextView) view.findViewById(R.id.show_house_area_tv);
		TextView apDate = (TextView) view.findViewById(R.id.appiontment_date_tv);
		TextView apTime = (TextView) view.findViewById(R.id.show_time_tv);
		TextView price = (TextView) view.findViewById(R.id.show_price);
		TextView msg = (TextView) view.findViewById(R.id.show_msg);
		TextView roomIdTextView = (TextView) view.findViewById(R.id.show_roomId);
		TextView depositPeriodView = (TextView) view.findViewById(R.id.show_period);
		TextView sexTextView = (TextView) view.findViewById(R.id.sex_tv);
		TextView ageTextView = (TextView) view.findViewById(R.id.show_age);
		TextView phoneTextView = (TextView) view.findViewById(R.id.tel_tv);
		
		// The detail screen reads these extra keys; its follow-up buttons later forward the "tel"
		// value as the client's mobile.
		Intent intent = new Intent(history, AppiontmentHouseDetail.class);
		intent.putExtra("houseAddress", houseAdd.getText().toString());
		intent.putExtra("houseType", houseType.getText().toString());
		intent.putExtra("houseArea", houseArea.getText().toString());
		intent.putExtra("date", apDate.getText().toString());
		intent.putExtra("time", apTime.getText().toString());
		intent.putExtra("price", price.getText().toString());
		intent.putExtra("msg", msg.getText().toString());
		intent.putExtra("roomId", roomIdTextView.getText().toString());
		intent.putExtra("deposit_period", depositPeriodView.getText().toString());
		intent.putExtra("sex", sexTextView.getText().toString());
		intent.putExtra("age", ageTextView.getText().toString());
		intent.putExtra("tel", phoneTextView.getText().toString());
		// Starts the detail screen from the history activity itself, so that activity stays on the
		// back stack beneath it.
		history.startActivity(intent);
	}
}
