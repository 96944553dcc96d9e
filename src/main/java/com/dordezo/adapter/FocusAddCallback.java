/*
 * Handles the server reply to an add-focus request for one house row. A code of "1" shows the
 * server's emsg text. Any other code sets the item's isMark to 1 and adds one to its focusCount
 * string. It then updates the button label, counter text and state badge on the holder captured at
 * click time, reaching the list data through the click listener's adapter.
 */
package com.dordezo.adapter;

import android.view.View;

import org.json.JSONObject;

import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.JsonCallback;
import com.dordezo.utils.ToastUtils;

   final class FocusAddCallback implements JsonCallback {       
        final HouseAgentClickListener clickListener;
        private final int position;
        private final HouseAgentHolder holder ;
        FocusAddCallback(HouseAgentClickListener clickListener,int position,HouseAgentHolder holder){
            this.clickListener = clickListener;
            this.position = position;
            this.holder = holder;
        }
        
        @Override
        public void onSuccess(JSONObject result) {
            String code = result.optString("code");
            // Only "1" is treated as failure; a missing code gives "" via optString and so takes
            // the success branch.
            if (code.equals("1")) {
                ToastUtils.show(clickListener.adapter.context, result.optString("emsg"));
            } else {
                clickListener.adapter.items.get(position).isMark=1;

                // focusCount is stored as text, so it is parsed, incremented and turned back into
                // a string; e.g. "4" becomes "5".
                clickListener.adapter.items.get(position).focusCount=(CommonUtils.parseIntSafe(clickListener.adapter.items.get(position).focusCount) + 1)+"";
                holder.trashView.setText("取消代理");
                holder.attentionView.setText("已有"+clickListener.adapter.items.get(position).focusCount + "人代理");
                holder.agencyStateView.setVisibility(View.VISIBLE);
                ToastUtils.show(clickListener.adapter.context, "代理成功,可以在我的代理中查看");
            }           
            
        }
    }
