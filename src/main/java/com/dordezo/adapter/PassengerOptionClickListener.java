package com.dordezo.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dordezo.broker.reward.R;

/**
 * Builds and shows the follow/modify option dialog for one row.
 */
final class PassengerOptionClickListener implements View.OnClickListener {

	final PassengerAdapter holder;
	private final int position;

	PassengerOptionClickListener(PassengerAdapter adapter, int position) {
		holder = adapter;
		this.position = position;
	}


	@Override
	public final void onClick(View v) {
		//show option dialog--- follow & modify
		holder.dialog = new Dialog(holder.context, R.style.AlertDialogStyle);
		View view = LayoutInflater.from(holder.context)
				.inflate(R.layout.my_passenger_option_dialog, null);

		holder.other = (RelativeLayout) view.findViewById(R.id.my_passenger_follow_rl);
		holder.modifyRl = (RelativeLayout) view.findViewById(R.id.my_passenger_modify_rl);

		holder.dialog.setContentView(view);
		// A back press or an outside tap closes the dialog without running either action.
		holder.dialog.setCanceledOnTouchOutside(true);
		holder.dialog.setCancelable(true);

		holder.dialog.show();

		// follow detail
		holder.other.setOnClickListener(new FollowDetailDialogClickListener(this, position));

		// modify detail
		holder.modifyRl.setOnClickListener(new ModifyPassengerDialogClickListener(this, position));
	}
}
