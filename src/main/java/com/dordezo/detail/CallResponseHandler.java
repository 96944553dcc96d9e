/*
 * Turns the call history JSON response into CallRecord rows on the activity and switches between
 * its loading, list, empty and error views. onStart shows the loader. In onSuccess, code 0 fills
 * records from the callInfo array and code 1 shows the server's emsg in the empty view. Both
 * failure callbacks show the error view and a network toast. mode chooses whether records are
 * replaced or appended, and totalCount numbers rows across pages.
 */
package com.dordezo.detail;

import android.text.TextUtils;
import android.view.View;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dordezo.model.CallRecord;
import com.dordezo.utils.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

final class CallResponseHandler extends JsonHttpResponseHandler {
	final CallHistory history;
	
	CallResponseHandler(CallHistory history, int mode) {
		this.history = history;
		this.mode = mode;
	}
	
	/**
	 * A value of 1 clears records before adding the page; any other value appends, as a later page
	 * does.
	 */
	private final int mode;
	
	@Override
	public final void onStart() {
		super.onStart();
		// 加载中
		history.swipyRefreshLayout.setVisibility(View.INVISIBLE);
		history.errorView.setVisibility(View.INVISIBLE);
		// The list stays hidden while the request runs; one of the success or failure callbacks
		// must restore the right view.
		history.loadingView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// 加载完成之后
		history.swipyRefreshLayout.setVisibility(View.VISIBLE);
		history.errorView.setVisibility(View.INVISIBLE);
		history.loadingView.setVisibility(View.INVISIBLE);
		// Codes other than 0 and 1 change no data; only the loader, the list visibility and the
		// spinner are reset.
		if (response.optInt("code") == 0) {
			if (mode == 1) {
				history.records.clear();
				history.adapter.notifyDataSetChanged();
				// totalCount drives the "1.", "2." row labels, so it resets together with the
				// list.
				history.totalCount = 0;
			}
			
			JSONArray jsonArray;
			try {
				// getJSONArray throws when callInfo is missing or not an array; the catch only
				// logs it, so in mode 1 the list stays empty.
				jsonArray = response.getJSONArray("callInfo");
				// An empty page adds no rows and only shows a toast; mode 1 has already cleared the list.
				if (jsonArray.length() == 0) {
					ToastUtils.show(history, "没有更多了！");
				} else {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						// create a new object for displaying
						history.record = new CallRecord();
						// The counter is incremented before use, so numbering starts at 1; a
						// second appended page of 10 labels its rows 11. to 20.
						history.totalCount++;
						// id
						history.record.setCallId(object.optString("id"));
						// newFlag
						history.record.setNewFlag(object.optString("isNew"));
						// 列表序号
						history.record.setIndex(history.totalCount + ".");
						// 通话时间
						history.record.setCallTime(object.optString("callTime"));
						// mobile
						history.record.setCallerPhone(object.optString("mobile"));
						// duration
						if (!TextUtils.isEmpty(object.optString("duration"))) {
							// Separator, label and duration are set only when duration is
							// non-empty, so a call without one leaves all three unset.
							history.record.setSeparator("|");
							history.record.setDurationLabel("通话时长:");
							history.record.setDuration(object.optString("duration"));
						}
						// src
						if (!TextUtils.isEmpty(object.optString("src"))) {
							// An empty src leaves setRecordUrl uncalled instead of storing an
							// empty string.
							history.record.setRecordUrl(object.optString("src"));
						}
						// 数据添加到列表中
						history.records.add(history.record);
						// Notifying inside the loop redraws the list once for every added row.
						history.adapter.notifyDataSetChanged();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (response.optInt("code") == 1) {
			
			history.emptyView.setVisibility(View.VISIBLE);
			history.emptyMsg.setText(response.optString("emsg"));
			// The ListView shows emptyView in place of the list while the adapter reports no
			// items.
			history.listView.setEmptyView(history.emptyView);
		}
		// Reached for every code, this ends any pull-to-refresh spinner.
		history.swipyRefreshLayout.setRefreshing(false);
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// This overload receives the error body as a string, the one below receives it as JSON;
		// both leave records untouched.
		super.onFailure(statusCode, headers, responseString, throwable);
		// 错误
		history.emptyView.setVisibility(View.INVISIBLE);
		// The error view is shown even if rows from earlier pages are still in records.
		history.errorView.setVisibility(View.VISIBLE);
		history.loadingView.setVisibility(View.INVISIBLE);
		history.swipyRefreshLayout.setRefreshing(false);
		ToastUtils.show(history, "网络异常,请检查网络后重试...");
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
		history.emptyView.setVisibility(View.INVISIBLE);
		history.errorView.setVisibility(View.VISIBLE);
		history.loadingView.setVisibility(View.INVISIBLE);
		history.swipyRefreshLayout.setRefreshing(false);
		ToastUtils.show(history, "网络异常,请检查网络后重试...");
	}
	
}
