/*
 * Handles the JSON reply to one page request for the deal list and drives MyDealActivity's
 * loading, error, empty and list views. onStart shows only the loading view. Either failure
 * callback switches to the error view, stops the refresh spinner and shows a fixed toast.
 * onSuccess parses the list array into RoomInfo entries and appends them to the activity's
 * dealList. It clears that list first only when page is 1, so entries from earlier pages stay
 * visible after later loads.
 */
package com.dordezo.activity;

import android.view.View;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dordezo.model.RoomInfo;
import com.dordezo.utils.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

final class DealListResponseHandler extends JsonHttpResponseHandler {
	
	final MyDealActivity activity;
	/**
	 * Page number this request was made for: page 1 is a fresh load that replaces the list, and
	 * higher pages append to it.
	 */
	private final int page;

	DealListResponseHandler(MyDealActivity dealActivity, int page) {
		super();
		this.activity = dealActivity;
		this.page = page;
	}

	/**
	 * Before the request it hides the list and error view and shows the loading view.
	 */
	@Override
	public final void onStart() {
		super.onStart();
		this.activity.refreshLayout.setVisibility(View.INVISIBLE);
		this.activity.errorView.setVisibility(View.INVISIBLE);
		this.activity.loadingView.setVisibility(View.VISIBLE);
	}

	/**
	 * This variant handles an error reply with a JSON body and does not call super, unlike the
	 * string variant below, but both leave the same views visible.
	 */
	@Override
	public final void onFailure(int i, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		this.activity.emptyText.setVisibility(View.INVISIBLE);
		this.activity.errorView.setVisibility(View.VISIBLE);
		this.activity.loadingView.setVisibility(View.INVISIBLE);
		this.activity.refreshLayout.setRefreshing(false);
		ToastUtils.show(this.activity, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5...");
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		this.activity.emptyText.setVisibility(View.INVISIBLE);
		this.activity.errorView.setVisibility(View.VISIBLE);
		this.activity.loadingView.setVisibility(View.INVISIBLE);
		this.activity.refreshLayout.setRefreshing(false);
		ToastUtils.show(this.activity, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5...");
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		this.activity.refreshLayout.setVisibility(View.VISIBLE);
		this.activity.errorView.setVisibility(View.INVISIBLE);
		this.activity.loadingView.setVisibility(View.INVISIBLE);
		// code must be 0 for the reply to be used; any other value only toasts the server's emsg
		// text and leaves the list as it was.
		if(response.optInt("code") == 0) {
			// sign 0 means there are entries to parse. Any other sign goes to the empty-result
			// branch below.
			if(response.optInt("sign") == 0) {
				if(this.page == 1) {
					this.activity.dealList.clear();
					this.activity.adapter.notifyDataSetChanged();
				}

				// A missing list key throws JSONException, which is only printed: nothing is
				// added, and the views keep their success state.
				try {
					JSONArray list = response.getJSONArray("list");
					if(list.length() != 0) {
						for(int index = 0; index < list.length(); ++index) {
							JSONObject item = list.getJSONObject(index);
							// The activity's selectedDeal field is reused as a scratch object, so
							// after the loop it holds the last parsed entry. Each JSON key is
							// stored through the setter written beside it, so code that reads
							// these entries must use the same key-to-setter pairing.
							this.activity.selectedDeal = new RoomInfo();
							// Every backslash character is removed from the housePic value before
							// it is stored.
							this.activity.selectedDeal.setRoomId(item.optString("housePic").replace("\\", ""));
							this.activity.selectedDeal.setRoomName(item.optString("address"));
							this.activity.selectedDeal.setHouseType(item.optString("priceMonth"));
							this.activity.selectedDeal.setHouseAddress(item.optString("rewardPrice"));
							this.activity.selectedDeal.setDeposit(item.optString("customerPhone"));
							this.activity.selectedDeal.setPrice(item.optString("customerName"));
							this.activity.selectedDeal.setEndDate(item.optString("contractCode"));
							this.activity.selectedDeal.setPayStatus(item.optString("house_sell_id"));
							this.activity.selectedDeal.setStatus(item.optString("contractStatus"));
							this.activity.selectedDeal.setRemark(item.optString("creationDate"));
							this.activity.selectedDeal.setPayType(item.optString("finshDate"));
							this.activity.selectedDeal.setRentDate(item.optString("owner"));
							this.activity.dealList.add(this.activity.selectedDeal);
							this.activity.adapter.notifyDataSetChanged();
						}
					} else {
						// An empty array adds nothing and only shows a fixed toast. On page 1 the
						// list was already cleared above, so it stays empty.
						ToastUtils.show(this.activity, "没有更多了！");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// A nonzero sign empties the list on any page, makes emptyText clickable and
				// visible, and sets it as the list view's empty view.
				this.activity.dealList.clear();
				this.activity.adapter.notifyDataSetChanged();
				this.activity.emptyText.setClickable(true);
				this.activity.emptyText.setVisibility(View.VISIBLE);
				this.activity.dealListView.setEmptyView(this.activity.emptyText);
			}
		} else {
			ToastUtils.show(this.activity, response.optString("emsg"));
		}

		// The spinner stops on every success path, including a nonzero code and a parse failure.
		this.activity.refreshLayout.setRefreshing(false);
	}
}
