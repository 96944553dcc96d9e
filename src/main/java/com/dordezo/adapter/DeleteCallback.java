/*
 * Handles the server reply to a delete request sent by DeleteClickListener. An error reply is
 * shown as a toast; otherwise the row is removed from HouseAgentAdapter's list and the list is
 * redrawn.
 */
package com.dordezo.adapter;

import com.dordezo.utils.JsonCallback;
import com.dordezo.utils.ToastUtils;

import org.json.JSONObject;

final class DeleteCallback
  implements JsonCallback
{
  final DeleteClickListener clickListener;
  private final int position;
  
  DeleteCallback(DeleteClickListener clickListener, int position)
  {
    this.clickListener = clickListener;
    this.position = position;
  }
  
  @Override
  public final void onSuccess(JSONObject response)
  {
    // Code "1" is an error reported by the server
    if (response.optString("code").equals("1"))
    {
      ToastUtils.show(this.clickListener.adapter.context, response.optString("emsg"));
    }
    else
    {
      // optString returns an empty string for a missing code, and that case also lands here. The
      // removal uses the index fixed when the row was bound.
      this.clickListener.adapter.items.remove(this.position);
      this.clickListener.adapter.notifyDataSetChanged();
      ToastUtils.show(this.clickListener.adapter.context, "取消成功");
    }
  }
}
