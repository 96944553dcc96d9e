/*
 * Prepares a tapped customer row in the search results for its action buttons. It stores the row's
 * name, sex, age, phone and price text views on the activity and records the row's passenger_id
 * text as lastState. It then attaches new option, appointment, call and follow click listeners,
 * each built with this listener so they can reach the activity.
 */
package com.dordezo.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordezo.broker.reward.R;

final class PassengerResultItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final SearchPassengerResultActivity activity;

	PassengerResultItemClickListener(SearchPassengerResultActivity resultActivity) {
		this.activity = resultActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
		// These activity fields are overwritten on each tap, so they point at the text views of
		// the most recently tapped row.
		this.activity.nameText = (TextView) itemView.findViewById(R.id.passenger_name);
		this.activity.sexText = (TextView) itemView.findViewById(R.id.passenger_sex);
		this.activity.ageText = (TextView) itemView.findViewById(R.id.passenger_age);
		this.activity.telText = (TextView) itemView.findViewById(R.id.passenger_tel);
		this.activity.startPriceText = (TextView) itemView.findViewById(R.id.passenger_start_price);
		this.activity.endPriceText = (TextView) itemView.findViewById(R.id.passenger_end_price);
		TextView optionView = (TextView) itemView.findViewById(R.id.my_passenger_option);
		TextView idView = (TextView) itemView.findViewById(R.id.passenger_id);
		LinearLayout appointmentLayout = (LinearLayout) itemView.findViewById(R.id.my_passenger_appiontment_ll);
		LinearLayout callLayout = (LinearLayout) itemView.findViewById(R.id.my_passenger_call_ll);
		LinearLayout followLayout = (LinearLayout) itemView.findViewById(R.id.my_passenger_follow_ll);
		this.activity.lastState = idView.getText().toString();
		// A tap replaces any listeners these four views already had with new instances.
		optionView.setOnClickListener(new PassengerResultOptionClickListener(this));
		appointmentLayout.setOnClickListener(new PassengerAppointmentClickListener(this));
		callLayout.setOnClickListener(new PassengerCallClickListener(this));
		followLayout.setOnClickListener(new PassengerFollowClickListener(this));
	}
}
