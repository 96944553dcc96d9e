/*
 * Click handler for a passenger row's option button. It builds and shows a cancelable dialog from
 * my_passenger_option_dialog and wires its follow and modify areas to listeners that carry the
 * same row position.
 */
package com.dordezo.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dordezo.broker.reward.R;

final class PassengerOptionDialogListener
  implements View.OnClickListener
{
  final PassengerAdapter adapter;
  private final int position;
  
  PassengerOptionDialogListener(PassengerAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Each click makes a new Dialog and overwrites the adapter's dialog, followRl and modifyRl, so
    // the last one opened is the one tracked.
    this.adapter.dialog = new Dialog(this.adapter.context, R.style.AlertDialogStyle);
    View dialogView = LayoutInflater.from(this.adapter.context).inflate(R.layout.my_passenger_option_dialog, null);
    this.adapter.followRl = (RelativeLayout) dialogView.findViewById(R.id.my_passenger_follow_rl);
    this.adapter.modifyRl = (RelativeLayout) dialogView.findViewById(R.id.my_passenger_modify_rl);
    this.adapter.dialog.setContentView(dialogView);
    // Touching outside the dialog or pressing back dismisses it.
    this.adapter.dialog.setCanceledOnTouchOutside(true);
    this.adapter.dialog.setCancelable(true);
    this.adapter.dialog.show();
    // The listeners get this object, not the adapter, and reach the adapter's context, items and
    // dialog through its adapter field.
    this.adapter.followRl.setOnClickListener(new FollowDetailClickListener(this, this.position));
    this.adapter.modifyRl.setOnClickListener(new ModifyPassengerClickListener(this, this.position));
  }
}
