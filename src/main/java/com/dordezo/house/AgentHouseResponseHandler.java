/*
 * Handles each response for MyAgentHouseActivity's paged house list. onStart blocks further paging
 * and shows a spinner or loading view. onSuccess fills in the total, replaces or extends houses,
 * updates the footer and swaps or refreshes the adapter. Both failure paths allow paging again,
 * roll page back and show the error state with a toast. All state is kept on the activity, which
 * the scroll, refresh and retry listeners also read and write.
 */
package com.dordezo.house;

import android.view.View;

import com.dordezo.adapter.HouseAgentAdapter;
import com.dordezo.model.HouseListItem;
import com.dordezo.utils.ErrorMessages;
import com.dordezo.utils.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 我的房源列表的响应
 */
final class AgentHouseResponseHandler extends JsonHttpResponseHandler {

	final MyAgentHouseActivity activity;

	AgentHouseResponseHandler(MyAgentHouseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Clearing hasMore while a request is in flight stops the scroll listener from firing a
		// second page request.
		activity.hasMore = false;
		// A top refresh over rows already shown uses the small spinner; any other case shows the
		// full loading view.
		if (activity.page == 1 && activity.houses != null
				&& activity.houses.size() != 0)
			activity.refreshLayout.setRefreshing(true);
		else
			activity.showLoading();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject jsonobject) {
		activity.hasMore = true;
		activity.refreshLayout.setRefreshing(false);
		if (activity.page == 1) {
			// The total count is read only on page 1; for example, a total of 12 shows as "(12)",
			// and 0 leaves the label blank.
			activity.offset = jsonobject.optInt("total");
			if (activity.offset != 0) {
				activity.totalText.setText("(" + activity.offset + ")");
			} else {
				activity.totalText.setText("");
			}
			activity.houses.clear();
		}
		ArrayList<HouseListItem> list = HouseListItem.parseList(jsonobject);
		// An empty page shows only the footer text; a non-empty page hides it and shows the icon
		// only from page 2 on.
		if (list.size() == 0) {
			activity.footerView.setVisibility(View.VISIBLE);
			activity.footIcon.setVisibility(View.GONE);
			activity.footText.setVisibility(View.VISIBLE);
		} else {
			activity.footerView.setVisibility(View.VISIBLE);
			activity.footText.setVisibility(View.GONE);
			activity.footIcon.setVisibility(View.GONE);
			if (activity.page >= 2) {
				activity.footIcon.setVisibility(View.VISIBLE);
			}
		}
		activity.houses.addAll(list);

		// Page 1 always gets a fresh adapter, and later pages only notify the existing one.
		if (activity.adapter == null || activity.page == 1) {
			activity.adapter = new HouseAgentAdapter(activity, activity.houses);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.adapter.notifyDataSetChanged();
		}
		// If there are no rows at all, the whole footer is hidden and the empty state is shown
		// instead.
		if (activity.houses.size() == 0) {
			activity.footIcon.setVisibility(View.GONE);
			activity.footText.setVisibility(View.GONE);
			activity.showEmpty();
		} else {
			activity.hideAllStates();
		}

	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		activity.hasMore = true;
		// A failed next page is asked for again on the next scroll to the bottom.
		if (activity.page > 1)
			activity.page--;
		activity.refreshLayout.setRefreshing(false);
		activity.showError();
		ToastUtils.show(activity, "网络异常,请检查网络后重试...");
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
		super.onFailure(statusCode, headers, content, throwable);
		activity.hasMore = true;
		// A failed next page is asked for again on the next scroll to the bottom.
		if (activity.page > 1)
			activity.page--;
		activity.refreshLayout.setRefreshing(false);
		activity.showError();
		ToastUtils.show(activity, ErrorMessages.getErrorMessage(statusCode));
	}
}
