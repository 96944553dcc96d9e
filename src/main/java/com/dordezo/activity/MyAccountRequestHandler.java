/*
 * Drives the account-bill screen through one HTTP request. It shows the loading view on start, and
 * the error view and a toast on either failure. On success it fills the expandable bill list or
 * shows the empty message. Both failure paths and the success path stop the refresh spinner.
 */
package com.dordezo.activity;

import android.view.View;

import com.dordezo.adapter.AccountExpandableAdapter;
import com.dordezo.model.AccountBill;
import com.dordezo.model.BillMonth;
import com.dordezo.utils.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class MyAccountRequestHandler extends JsonHttpResponseHandler {

	final MyAccountActivity activity;

	MyAccountRequestHandler(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.refreshLayout.setVisibility(View.INVISIBLE);
		activity.errorView.setVisibility(View.INVISIBLE);
		activity.loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
		activity.emptyView.setVisibility(View.INVISIBLE);
		activity.errorView.setVisibility(View.VISIBLE);
		activity.loadingView.setVisibility(View.INVISIBLE);
		activity.refreshLayout.setRefreshing(false);
		ToastUtils.show(activity, "网络异常,请检查网络后重试...");
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		activity.emptyView.setVisibility(View.INVISIBLE);
		activity.errorView.setVisibility(View.VISIBLE);
		activity.loadingView.setVisibility(View.INVISIBLE);
		activity.refreshLayout.setRefreshing(false);
		ToastUtils.show(activity, "网络异常,请检查网络后重试...");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		activity.refreshLayout.setVisibility(View.VISIBLE);
		activity.errorView.setVisibility(View.INVISIBLE);
		activity.loadingView.setVisibility(View.INVISIBLE);
		// code 0 carries bills, and code 1 shows the server's emsg in the empty view. Any other
		// code leaves only the views set above.
		if (response.optInt("code") == 0) {
			// pageIndex 0 clears both lists first; any other page appends its months to the ones
			// already shown.
			if (activity.pageIndex == 0) {
				activity.groups.clear();
				activity.children.clear();
			}
			activity.groups.addAll(BillMonth.parseBills(response));
			// children grow in step with groups, one list of bills per month.
			activity.children.addAll(AccountBill.parseBills(response));
			if (activity.groups != null) {
				System.out.println("groupList=="
						+ activity.groups.size());
				// A new adapter is built over the full lists on every success, instead of
				// notifying the old one.
				activity.adapter = new AccountExpandableAdapter(
						activity, activity.groups, activity.children);
				activity.accountList.setAdapter(activity.adapter);
				int count = activity.accountList.getCount();
				// Expands every group so each month's bills are visible at once.
				for (int i = 0; i < count; i++) {
					activity.accountList.expandGroup(i);
				}
				activity.accountList.setListener(activity);
			} else {
				ToastUtils.show(activity, "没有更多了！");
			}
		} else if (response.optInt("code") == 1) {
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.emptyMessage.setText(response.optString("emsg"));
			activity.accountList.setEmptyView(activity.emptyView);
		}
		activity.refreshLayout.setRefreshing(false);
	}
}
