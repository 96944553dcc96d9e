/*
 * Handles the server reply to a remove-focus request, mirroring the add callback. A code of "1"
 * shows the server's emsg text. Otherwise the item's isMark is set to 0 and its focusCount string
 * drops by one. The holder's button label and counter text are reset, and the badge is hidden with
 * GONE.
 */
package com.dordezo.adapter;

import android.view.View;

import org.json.JSONObject;

import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.JsonCallback;
import com.dordezo.utils.ToastUtils;

final class FocusRemoveCallback implements JsonCallback {
        final HouseAgentClickListener clickListener;
        private final int position;
        private final HouseAgentHolder holder ;
        
        FocusRemoveCallback(HouseAgentClickListener clickListener,int position,HouseAgentHolder holder){
            this.clickListener = clickListener;
            this.position = position;
            this.holder = holder;
        }
        
        @Override
        public void onSuccess(JSONObject result) {
            String code = result.optString("code");
            // Any code other than "1", including an absent one, takes the success branch.
            if (code.equals("1")) {
                ToastUtils.show(clickListener.adapter.context, result.optString("emsg"));
            } else {
                clickListener.adapter.items.get(position).isMark=0;
                // Parses the stored text count, subtracts one and stores it back as a string; e.g.
                // "5" becomes "4".
                clickListener.adapter.items.get(position).focusCount=(CommonUtils.parseIntSafe(clickListener.adapter.items.get(position).focusCount)-1)+"";
                holder.trashView.setText("代理房源");
                holder.attentionView.setText("已有"+clickListener.adapter.items.get(position).focusCount + "人代理");
                holder.agencyStateView.setVisibility(View.GONE);
                
                ToastUtils.show(clickListener.adapter.context, "取消代理房源");
            }
        }
    }
