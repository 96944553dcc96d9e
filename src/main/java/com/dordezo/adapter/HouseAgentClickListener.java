/*
 * Handles taps on a house row's focus button. It reads the sellId, roomId and rewardId of the item
 * at its position, plus the app token, into request parameters. It then sends either an add or a
 * remove request depending on the item's isMark. The callback it passes updates the same item and
 * holder when the reply arrives.
 */
package com.dordezo.adapter;

import android.view.View;

import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

  final class HouseAgentClickListener implements View.OnClickListener{
    
    final HouseListAdapter adapter ;
    private final int position;
    private final HouseAgentHolder holder ;
    
    HouseAgentClickListener(HouseListAdapter adapter,int position,HouseAgentHolder holder){
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        final RequestParams params = new RequestParams();
        
        params.put("sellId", adapter.items.get(position).sellId);
        params.put("roomId", adapter.items.get(position).roomId);
        params.put("rewardId", adapter.items.get(position).rewardId);
        params.put("token", adapter.app.getToken());
        
        
        // isMark 0 means not yet focused, so the add request is sent; any other value sends the
        // remove request.
        if(adapter.items.get(position).isMark==0){
            HttpHelper.request(adapter.context, "https://b.app.example/offer/reward/focus", params,
                    "加载中",
                    new FocusAddCallback(this,position,holder));       
            
                
        }else{
            HttpHelper.request(adapter.context, "https://b.app.example/offer/reward/delFocus", params,
                    "加载中",
                    new FocusRemoveCallback(this,position,holder));         
        }
    }
}
