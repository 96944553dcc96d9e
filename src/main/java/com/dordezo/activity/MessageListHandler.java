/*
 * Receives the paged message list for MessageManageActivity and keeps its list, adapter and status
 * views in step. onStart chooses between the pull spinner and the loading view, the failure paths
 * stop the spinner and show a toast, and onSuccess turns each JSON entry into a LeaseInfo, merges
 * the batch according to the activity's page value, and shows either the list or the empty view.
 */
package com.dordezo.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.dordezo.adapter.MessageAdapter;
import com.dordezo.model.LeaseInfo;
import com.dordezo.utils.ErrorMessages;
import com.dordezo.utils.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

final class MessageListHandler extends JsonHttpResponseHandler {

	final MessageManageActivity activity;

	MessageListHandler(MessageManageActivity mainActivity) {
        activity = mainActivity;
    }

	@Override
	public void onStart() {
		super.onStart();
        // A reload of page 1 over messages already on screen shows the pull spinner; a first load
        // or a later page hides the empty view and shows the loading view instead.
        if (activity.page == 1 && activity.messages != null && activity.messages.size() != 0) {
            activity.refreshLayout.setRefreshing(true);
		} else {
            activity.emptyView.setVisibility(View.GONE);
            activity.loadingView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        activity.refreshLayout.setRefreshing(false);
		ToastUtils.show(activity, "网络异常,请检查网络后重试...");
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
        activity.refreshLayout.setRefreshing(false);
		// Here the toast text depends on the HTTP status code, unlike the JSON failure above,
		// which shows one fixed network message.
		ToastUtils.show(activity, ErrorMessages.getErrorMessage(statusCode));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
        activity.refreshLayout.setRefreshing(false);
		List<LeaseInfo> tempMessages = new ArrayList<>();
		JSONArray array = response.optJSONArray("list");
		if (array != null && array.length() != 0) {
			for (int i = 0; i < array.length(); i++) {
				LeaseInfo leaseInfo = new LeaseInfo();
				JSONObject message = array.optJSONObject(i);
				// Entries that are not JSON objects are skipped.
				if (message != null) {
					// Server fields go into LeaseInfo fields with other names: id into name, title
					// into phone, content into idCard, href into address, time into remark and
					// lookstatus into status, and MessageItemClickListener reads them back under
					// those names.
					leaseInfo.name = message.optString("id");
					leaseInfo.phone = message.optString("title");
					leaseInfo.idCard = message.optString("content");
					leaseInfo.address = message.optString("href");
					leaseInfo.remark = message.optString("time");
					leaseInfo.status = message.optString("lookstatus");
					tempMessages.add(leaseInfo);
				}
			}
		}
        // Page 1 replaces the shown messages; later pages append to them.
        if (activity.page == 1) {
            activity.messages.clear();
        }
		if (tempMessages.size() != 0) {
            activity.messages.addAll(tempMessages);
		} else {
			// An empty batch adds nothing and shows a no-more-messages toast; on page 1 the list
			// has just been cleared, so the empty view appears below.
			ToastUtils.show(activity, "没有更多消息了");
		}

        // The adapter is created on the first successful response and after that is only notified,
        // because it wraps the same messages list.
        if (activity.adapter == null) {
            activity.adapter = new MessageAdapter(activity, activity.messages);
            activity.messageList.setAdapter(MessageListHandler.this.activity.adapter);
		} else {
            activity.adapter.notifyDataSetChanged();
		}

		if (activity.messages != null && activity.messages.size() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.loadingView.setVisibility(View.GONE);
		} else {
            activity.emptyView.setVisibility(View.GONE);
            activity.loadingView.setVisibility(View.GONE);
		}
	}

}
