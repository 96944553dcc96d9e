/*
 * Applies the JSON reply for one page of follow history to FollowHistory's views and list. onStart
 * hides the list and error view and shows the loading view. Both failure overloads show the error
 * view and a network toast. onSuccess shows the list again; code 0 appends each "followInfo" entry
 * as a ContractInfo, and code 1 shows the empty view with the server's "emsg". Both failure paths
 * and onSuccess stop the refresh spinner.
 */
package com.dordezo.detail;

import com.dordezo.model.ContractInfo;
import com.dordezo.utils.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FollowHistoryResponseHandler extends JsonHttpResponseHandler {
    final FollowHistory history;
    /**
     * The page this request was made for; 1 means existing items are replaced instead of appended
     * to.
     */
    private final int pageIndex;
    FollowHistoryResponseHandler(FollowHistory followHistory, int pageIndex) {
		super();
        this.history = followHistory;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // 4 is View.INVISIBLE and 0 is View.VISIBLE.
        this.history.swipyRefreshLayout.setVisibility(4);
        this.history.errorView.setVisibility(4);
        this.history.loadingView.setVisibility(0);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // The list stays hidden from onStart, so only the error view shows.
        this.history.emptyView.setVisibility(4);
        this.history.errorView.setVisibility(0);
        this.history.loadingView.setVisibility(4);
        this.history.swipyRefreshLayout.setRefreshing(false);
        ToastUtils.show(this.history, "网络异常,请检查网络后重试...");
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        this.history.emptyView.setVisibility(4);
        this.history.errorView.setVisibility(0);
        this.history.loadingView.setVisibility(4);
        this.history.swipyRefreshLayout.setRefreshing(false);
        ToastUtils.show(this.history, "网络异常,请检查网络后重试...");
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        this.history.swipyRefreshLayout.setVisibility(0);
        this.history.errorView.setVisibility(4);
        this.history.loadingView.setVisibility(4);
        // Any other code leaves the list untouched and only restores visibilities and stops the
        // spinner.
        if (response.optInt("code") == 0) {
            if (this.pageIndex == 1) {
                this.history.items.clear();
                this.history.adapter.notifyDataSetChanged();
                // Resetting totalCount restarts the item numbering at 1.
                this.history.totalCount = 0;
            }
            try {
                JSONArray jsonArray = response.getJSONArray("followInfo");
                // An empty array on page 1 leaves the list cleared and still shows the toast.
                if (jsonArray.length() == 0) {
                    ToastUtils.show(this.history, "没有更多了！");
                } else {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // The shared contract field is overwritten per item, but each item gets a
                        // new object that is then added to items.
                        this.history.contract = new ContractInfo();
                        FollowHistory followHistory = this.history;
                        followHistory.totalCount = followHistory.totalCount + 1;
                        // Stores a running number as the contract id. For example, the third item
                        // overall becomes "3.", and numbering continues across pages because
                        // totalCount resets only on page 1.
                        this.history.contract.setContractId(new StringBuilder(String.valueOf(this.history.totalCount)).append(".").toString());
                        // esName fills the tenant name, createTime the start date and note the end
                        // date.
                        this.history.contract.setTenantName(object.optString("esName"));
                        this.history.contract.setStartDate(object.optString("createTime"));
                        this.history.contract.setEndDate(object.optString("note"));
                        this.history.items.add(this.history.contract);
                        this.history.adapter.notifyDataSetChanged();
                    }
                }
            } catch (JSONException e) {
                // A JSON error stops adding further items; items already added stay, and the
                // spinner is still stopped below.
                e.printStackTrace();
            }
        } else if (response.optInt("code") == 1) {
            this.history.emptyView.setVisibility(0);
            this.history.emptyMsg.setText(response.optString("emsg"));
            // The list view then shows emptyView whenever its adapter has no items.
            this.history.listView.setEmptyView(this.history.emptyView);
        }
        this.history.swipyRefreshLayout.setRefreshing(false);
    }
}
