package com.dordezo.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

/**
 * Handles a tap on a message row: it reports the message as read to the server, marks it read
 * locally and, when the message has a link, opens it in WebViewActivity.
 */
final class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessageManageActivity activity;

	MessageItemClickListener(MessageManageActivity mainActivity) {
        activity = mainActivity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RequestParams params = new RequestParams();
		params.put("phone", activity.app.getUserPhone());
		// The name field holds the message id, as MessageListHandler fills it.
		params.put("newsId", activity.messages.get(position).name);
		HttpHelper.request(activity, "https://api.example/offer/service/LookNews", params, new LookNewsCallback(this));
        // Status "1" is set at once without waiting for the server's reply.
        activity.messages.get(position).status = "1";
        activity.adapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(activity.messages.get(position).address)) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", activity.messages.get(position).address);
            // The message title is carried in the phone field.
            intent.putExtra("title", activity.messages.get(position).phone);
            activity.startActivity(intent);
        }

	}
}
