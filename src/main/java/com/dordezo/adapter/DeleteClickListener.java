/*
 * Click handler for a house row's unfollow area. It sends a delete request for that row's entry
 * and hands the reply to DeleteCallback along with the same position.
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.view.View;

import com.dordezo.app.HzfApplication;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

final class DeleteClickListener
  implements View.OnClickListener
{
  final HouseAgentAdapter adapter;
  private final int position;
  
  DeleteClickListener(HouseAgentAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    RequestParams params = new RequestParams();
    // sellId, roomId and rewardId all come from that one list entry; the token is the app's.
    params.put("sellId", this.adapter.items.get(this.position).sellId);
    params.put("roomId", this.adapter.items.get(this.position).roomId);
    params.put("rewardId", this.adapter.items.get(this.position).rewardId);
    // The adapter's context must be an Activity whose Application is HzfApplication, or these
    // casts throw ClassCastException.
    params.put("token", ((HzfApplication) ((Activity) this.adapter.context).getApplication()).getToken());
    HttpHelper.request(this.adapter.context, "https://api.rental.example/offer/reward/delFocus", params, "加载中", new DeleteCallback(this, this.position));
  }
}
