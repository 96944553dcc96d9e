/*
 * Opens FollowDetail for the passenger row chosen in the option dialog, then closes that dialog.
 */
package com.dordezo.adapter;

import android.content.Intent;
import android.view.View;

import com.dordezo.detail.FollowDetail;

final class FollowDetailClickListener
  implements View.OnClickListener
{
  final PassengerOptionDialogListener listener;
  private final int position;
  
  FollowDetailClickListener(PassengerOptionDialogListener listener, int position)
  {
    this.listener = listener;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.listener.adapter.context, FollowDetail.class);
    // The "mobile" extra carries the order's getHouseName() value. The dialog is dismissed after
    // startActivity, through the adapter's dialog field.
    intent.putExtra("mobile", this.listener.adapter.items.get(this.position).getHouseName());
    this.listener.adapter.context.startActivity(intent);
    this.listener.adapter.dialog.dismiss();
  }
}
