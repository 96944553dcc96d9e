/*
 * Handles the JSON reply for one page of app recommendations and updates OtherAppRecommend's views
 * and its two lists. onStart shows only the loading view. Both failure callbacks show the error
 * view, hide the list, stop the spinner and show a fixed toast. onSuccess reads info.hi into
 * hiList as HouseQuery entries and info.other into appList as SearchParams entries, and each list
 * has its own adapter. Page 1 clears both lists first.
 */
package com.dordezo.activity;

import android.graphics.Color;
import android.view.View;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dordezo.model.HouseQuery;
import com.dordezo.model.SearchParams;
import com.dordezo.utils.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

final class OtherAppResponseHandler extends JsonHttpResponseHandler {
	
	final OtherAppRecommend activity;
	/**
	 * Page this request asked for: only page 1 clears the existing entries, and later pages
	 * append.
	 */
	private final int page;

	OtherAppResponseHandler(OtherAppRecommend recommend, int page) {
		super();
		this.activity = recommend;
		this.page = page;
	}

	@Override
	public final void onStart() {
		super.onStart();
		this.activity.errorView.setVisibility(View.INVISIBLE);
		this.activity.refreshLayout.setVisibility(View.INVISIBLE);
		this.activity.loadingView.setVisibility(View.VISIBLE);
	}

	/**
	 * Unlike the string variant below, this variant does not call super, but both leave the same
	 * views visible.
	 */
	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		this.activity.errorView.setVisibility(View.VISIBLE);
		this.activity.loadingView.setVisibility(View.INVISIBLE);
		this.activity.refreshLayout.setVisibility(View.INVISIBLE);
		this.activity.refreshLayout.setRefreshing(false);
		ToastUtils.show(this.activity, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5...");
	}

	@Override
	public final void onFailure(int statusCode, Header[] header, String responseString, Throwable throwable) {
		super.onFailure(statusCode, header, responseString, throwable);
		this.activity.errorView.setVisibility(View.VISIBLE);
		this.activity.loadingView.setVisibility(View.INVISIBLE);
		this.activity.refreshLayout.setVisibility(View.INVISIBLE);
		this.activity.loadingView.setVisibility(View.INVISIBLE);
		this.activity.refreshLayout.setRefreshing(false);
		ToastUtils.show(this.activity, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5...");
	}

	@Override
	public final void onSuccess(int statusCode, Header[] header, JSONObject response) {
		super.onSuccess(statusCode, header, response);
		this.activity.errorView.setVisibility(View.INVISIBLE);
		this.activity.loadingView.setVisibility(View.INVISIBLE);
		this.activity.refreshLayout.setVisibility(View.VISIBLE);
		// A nonzero code skips parsing and shows no message. The only further step is stopping the
		// spinner below.
		if(response.optInt("code") == 0) {
			if(this.page == 1) {
				this.activity.hiList.clear();
				this.activity.appList.clear();
				this.activity.hiAdapter.notifyDataSetChanged();
				this.activity.appAdapter.notifyDataSetChanged();
			}

			try {
				// info, other and hi are all fetched before any loop runs. If any of them is
				// missing, JSONException is printed and neither list gains entries.
				JSONObject info = response.getJSONObject("info");
				JSONArray otherApps = info.getJSONArray("other");
				JSONArray hiApps = info.getJSONArray("hi");
				// An empty hi array adds nothing and shows no toast. Only an empty other array
				// triggers the toast below.
				if(hiApps.length() != 0) {
					for(int index = 0; index < hiApps.length(); ++index) {
						JSONObject item = hiApps.getJSONObject(index);
						// The activity's selectedHi field is reused for each item and ends holding
						// the last hi entry. The keys logo, slogan, title and url are stored
						// through the setters written beside them.
						this.activity.selectedHi = new HouseQuery();
						this.activity.selectedHi.setCityId(item.optString("logo"));
						this.activity.selectedHi.setMinPrice(item.optString("slogan"));
						this.activity.selectedHi.setDistrictName(item.optString("title"));
						this.activity.selectedHi.setSortOrder(item.optString("url"));
						System.out.println("222222" + item.optString("url"));
						this.activity.hiList.add(this.activity.selectedHi);
						this.activity.hiAdapter.notifyDataSetChanged();
					}
				}

				if(otherApps.length() != 0) {
					// The marquee text gets a light gray background only when at least one other
					// app arrives. It is not reset here when a page is empty.
					this.activity.marqueeText.setBackgroundColor(Color.LTGRAY);

					for(int index = 0; index < otherApps.length(); ++index) {
						JSONObject item = otherApps.getJSONObject(index);
						// selectedApp is reused the same way as selectedHi and ends holding the
						// last other entry.
						this.activity.selectedApp = new SearchParams();
						this.activity.selectedApp.setDistrictId(item.optString("logo"));
						this.activity.selectedApp.setStationName(item.optString("slogan"));
						this.activity.selectedApp.setAreaId(item.optString("title"));
						this.activity.selectedApp.setKeyword(item.optString("url"));
						this.activity.appList.add(this.activity.selectedApp);
						this.activity.appAdapter.notifyDataSetChanged();
					}
				} else {
					// This toast shows whenever other is empty, even if hi entries were just
					// added.
					ToastUtils.show(this.activity, "没有更多了！");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// The spinner stops on every success path, including a nonzero code and a parse failure.
		this.activity.refreshLayout.setRefreshing(false);
	}
}
