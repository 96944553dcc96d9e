package com.dordezo.detail;

import android.text.TextUtils;
import android.view.View;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dordezo.model.CallRecord;
import com.dordezo.utils.ToastUtils;
import com.loopj.android.http.o;

/**
 * Fills history.records from "callInfo". mode 1 clears the list and row numbering first; other
 * modes append.
 */
final class CallResponseHandler extends o {
	final CallHistory history;
	
	CallResponseHandler(CallHistory history, int mode) {
		this.history = history;
		this.mode = mode;
	}
	
	private final int mode;
	
	@Override
	public final void a() {
		super.a();
		// 加载中
		history.swipeRefresh.setVisibility(View.INVISIBLE);
		history.loadingView.setVisibility(View.INVISIBLE);
		history.progressView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void a(int statusCode, Header[] headers, JSONObject response) {
		super.a(statusCode, headers, response);
		// 加载完成之后
		history.swipeRefresh.setVisibility(View.VISIBLE);
		history.loadingView.setVisibility(View.INVISIBLE);
		history.progressView.setVisibility(View.INVISIBLE);
		// code 1 puts emsg in the empty layout; codes other than 0 and 1 only restore visibility.
		if (response.optInt("code") == 0) {
			if (mode == 1) {
				history.records.clear();
				// recordIndex drives the "1.", "2." row labels, so it resets together with the
				// list.
				history.recordIndex = 0;
			}
			
			JSONArray jsonArray;
			try {
				jsonArray = response.getJSONArray("callInfo");
				// An empty page keeps the current rows and only shows a toast.
				if (jsonArray.length() == 0) {
					ToastUtils.show(history, "没有更多了！");
				} else {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						// create a new object for displaying
						history.currentRecord = new CallRecord();
						history.recordIndex++;
						// id
						history.currentRecord.setId(object.optString("id"));
						// newFlag
						history.currentRecord.setNewFlag(object.optString("isNew"));
						// 列表序号
						history.currentRecord.setIndex(history.recordIndex + ".");
						// 通话时间
						history.currentRecord.setCallTime(object.optString("callTime"));
						// mobile
						history.currentRecord.setMobile(object.optString("mobile"));
						// duration
						if (!TextUtils.isEmpty(object.optString("duration"))) {
							// These three are set together only for a non-empty duration;
							// otherwise all stay at their defaults.
							history.currentRecord.setSeparator("|");
							history.currentRecord.setDurationLabel("通话时长:");
							history.currentRecord.setDuration(object.optString("duration"));
						}
						// src
						if (!TextUtils.isEmpty(object.optString("src"))) {
							// An empty src leaves source unset rather than storing an empty
							// string.
							history.currentRecord.setSource(object.optString("src"));
						}
						// 数据添加到列表中
						history.records.add(history.currentRecord);
						history.adapter.notifyDataSetChanged();
					}
				}
			} catch (JSONException e) {
				// A missing callInfo or bad element ends parsing; rows added before it remain.
				e.printStackTrace();
			}
		} else if (response.optInt("code") == 1) {
			
			history.emptyLayout.setVisibility(View.VISIBLE);
			history.emptyText.setText(response.optString("emsg"));
			history.listView.setEmptyView(history.emptyLayout);
		}
		history.swipeRefresh.a(false);
	}
	
	@Override
	public final void a(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.a(statusCode, headers, responseString, throwable);
		// 错误
		history.emptyLayout.setVisibility(View.INVISIBLE);
		history.loadingView.setVisibility(View.VISIBLE);
		history.progressView.setVisibility(View.INVISIBLE);
		history.swipeRefresh.a(false);
		ToastUtils.show(history, "网络异常,请检查网络后重试...");
	}
	
	@Override
	public final void a(int statusCode, Throwable error) {
		history.emptyLayout.setVisibility(View.INVISIBLE);
		history.loadingView.setVisibility(View.VISIBLE);
		history.progressView.setVisibility(View.INVISIBLE);
		history.swipeRefresh.a(false);
		ToastUtils.show(history, "网络异常,请检查网络后重试...");
	}
	
}
