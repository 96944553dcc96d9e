/*
 * Opens an option dialog for one PassengerAdapter row, offering follow and modify actions. Each
 * click builds a new Dialog and stores it, with the two action layouts, in shared fields of the
 * adapter, replacing whatever an earlier click left there. The modify listener later dismisses the
 * dialog through that shared field.
 */
package com.dordezo.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dordezo.broker.reward.R;

final class PassengerOptionClickListener implements View.OnClickListener {

	final PassengerAdapter adapter;
	private final int position;

	PassengerOptionClickListener(PassengerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}


	@Override
	public final void onClick(View v) {
		//show option dialog--- follow & modify
		adapter.dialog = new Dialog(adapter.context, R.style.AlertDialogStyle);
		View view = LayoutInflater.from(adapter.context)
				.inflate(R.layout.my_passenger_option_dialog, null);

		// Both layouts are looked up in the newly inflated dialog view, so they belong to this
		// dialog. The adapter fields are overwritten on every click.
		adapter.followRl = (RelativeLayout) view.findViewById(R.id.my_passenger_follow_rl);
		adapter.modifyRl = (RelativeLayout) view.findViewById(R.id.my_passenger_modify_rl);

		adapter.dialog.setContentView(view);
		// Tapping outside the dialog or pressing back closes it without taking either action.
		adapter.dialog.setCanceledOnTouchOutside(true);
		adapter.dialog.setCancelable(true);

		adapter.dialog.show();

		// follow detail
		adapter.followRl.setOnClickListener(new FollowDetailDialogClickListener(this, position));

		// modify detail
		adapter.modifyRl.setOnClickListener(new ModifyPassengerDialogClickListener(this, position));
	}
}
