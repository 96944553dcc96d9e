/*
 * Turns the passenger list response into rows on the result screen. On code 0 it clears the list
 * first when loadMode is 1, then builds a ContractOrder from each entry of "newCustomer", appends
 * it to passengers and refreshes the adapter, numbering rows with the activity's running total.
 * Code 1 shows the empty view with a waiting message. Both failure callbacks toast a network
 * error, and each overridden outcome stops the refresh spinner.
 */
package com.dordezo.activity;

import com.dordezo.model.ContractOrder;
import com.dordezo.utils.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PassengerListRequestHandler extends JsonHttpResponseHandler {

	final SearchPassengerResultActivity activity;
	/**
	 * 1 means a fresh load that replaces the list; any other value appends to it, as for a further
	 * page.
	 */
	private final int loadMode;

	PassengerListRequestHandler(final SearchPassengerResultActivity activity, final int loadMode) {
		super();
		this.activity = activity;
		this.loadMode = loadMode;
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
		// Stops the pull-to-refresh spinner so the user can pull again.
		this.activity.refreshLayout.setRefreshing(false);
		ToastUtils.show(this.activity, "网络异常,请检查网络后重试...");
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers,
			final String responseString, final Throwable throwable) {
		
		// super runs first, then the same spinner stop and toast as the JSON failure.
		super.onFailure(statusCode, headers, responseString, throwable);
		this.activity.refreshLayout.setRefreshing(false);
		ToastUtils.show(this.activity, "网络异常,请检查网络后重试...");
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers,
			final JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		
		// optInt yields 0 when "code" is missing, so such a response also takes this branch.
		if (response.optInt("code") == 0) {
			if (this.loadMode == 1) {
				this.activity.passengers.clear();
				this.activity.adapter.notifyDataSetChanged();
				// Resetting total restarts the sequence numbers at 1.
				this.activity.total = 0;
			}
			try {
				// getJSONArray throws when "newCustomer" is missing or not an array; the catch
				// below then skips all rows, and after a fresh load the list stays empty.
				final JSONArray customers = response
						.getJSONArray("newCustomer");
				if (customers.length() == 0) {
					// An empty array only shows the toast; in fresh-load mode the list was already
					// cleared above.
					ToastUtils.show(this.activity, "没有更多了！");
				} else {
					for (int i = 0; i < customers.length(); i++) {
						final JSONObject jsonObject = customers
								.getJSONObject(i);
						// selectedPassenger is rebuilt for each row and is left holding the last
						// row parsed.
						this.activity.selectedPassenger = new ContractOrder();

						// In append mode numbering continues, e.g. with 10 rows shown, a page of 5
						// is numbered 11 to 15.
						this.activity.total++;
						this.activity.selectedPassenger.setOrderId(jsonObject.optString("name")); // 姓名
						this.activity.selectedPassenger.setOrderNo(jsonObject.optString("gender")); // 性别
						this.activity.selectedPassenger.setHouseId(jsonObject.optString("age")); // 年龄
						this.activity.selectedPassenger.setHouseName(jsonObject.optString("mobile")); // 电话号码
						this.activity.selectedPassenger.setTenantName(jsonObject.optString("hope_price_min")); // 客户期望价格最低
						this.activity.selectedPassenger.setTenantPhone(jsonObject.optString("hope_price_max")); // 客户期望价格最高
						this.activity.selectedPassenger.setStartDate(jsonObject.optString("id")); // 客户ID
						this.activity.selectedPassenger.setEndDate(jsonObject.optString("isNew")); // 是否是新客户
						this.activity.selectedPassenger.setRentPrice(String.valueOf(this.activity.total)); // 序号
						this.activity.selectedPassenger.setDeposit(jsonObject.optString("title")); // 客户描述
						this.activity.selectedPassenger.setPayStatus("剩余" + jsonObject.optString("rmTime") + "小时"); // 剩余小时数
						this.activity.selectedPassenger.setPayType(jsonObject.optString("status")); // 状态
						this.activity.selectedPassenger.setUpdateTime(jsonObject.optString("createTime")); // 创建时间
						this.activity.selectedPassenger.setRemark(jsonObject.optString("src")); // 来源
						this.activity.selectedPassenger.setAgencyName(jsonObject.optString("entireRent")); // 客户租赁类型
						this.activity.selectedPassenger.setAgencyPhone(jsonObject.optString("hopePrice")); // 客户期望价格
						this.activity.selectedPassenger.setPaidAmount(jsonObject.optString("hopeAddress")); // 客户期望小区
						this.activity.selectedPassenger.setContractUrl(jsonObject.optString("job")); // 职业
						final JSONArray temp = jsonObject.optJSONArray("tags");
						// Missing or empty tags leave all tag fields unset.
						if (temp != null && temp.length() != 0) {
							// All tags joined with commas, as the list screen keeps them for the edit screen.
							final StringBuffer tagBuffer = new StringBuffer();
							for (int j = 0; j < temp.length(); j++) {
								tagBuffer.append(temp.getString(j)).append(",");
							}
							// Dropping the last character removes the trailing comma, e.g.
							// ["a","b"] builds "a,b," and stores "a,b".
							this.activity.selectedPassenger.setSignStatus(tagBuffer.substring(0, tagBuffer.length() - 1)); // 标签
							if (temp.length() == 1) {
								this.activity.selectedPassenger.setServiceFee(temp.getString(0));
							} else if (temp.length() == 2) {
								this.activity.selectedPassenger.setServiceFee(temp.getString(0));
								this.activity.selectedPassenger.setBonus(temp.getString(1));
							} else {
								// Three or more tags fill all three slots; a fourth and later tags
								// appear only in the joined string.
								this.activity.selectedPassenger.setServiceFee(temp.getString(0));
								this.activity.selectedPassenger.setBonus(temp.getString(1));
								this.activity.selectedPassenger.setDepositType(temp.getString(2));
							}
						}
						this.activity.selectedPassenger.setCreateTime(jsonObject.optString("avatar")); // 头像
						this.activity.selectedPassenger.setUnpaidAmount(jsonObject.optString("appointmentNums")); // 预约总数
						this.activity.selectedPassenger.setRefundAmount(jsonObject.optString("callNums")); // 电话总数
						this.activity.selectedPassenger.setRefundStatus(jsonObject.optString("followNums")); // 带看总数

						this.activity.passengers.add(this.activity.selectedPassenger);
						// The adapter is notified after each row, so rows are redrawn as they are
						// added.
						this.activity.adapter.notifyDataSetChanged();
					}
				}
			} catch (final JSONException e) {
				// A failure partway through the array keeps the rows already added.
				e.printStackTrace();
			}
		} else if (response.optInt("code") == 1) {

			// Code 1 swaps in the empty view; any other code changes nothing but the spinner
			// below.
			this.activity.emptyView.setVisibility(android.view.View.VISIBLE);
			this.activity.emptyText.setText("您还没有新的租客,请耐心等待"
					+ "\n  小Hi正在帮你努力找租客");
			this.activity.passengerListView.setEmptyView(this.activity.emptyView);

		}
		// Runs after either code branch and after a caught parse error, so the spinner stops even
		// when parsing failed.
		this.activity.refreshLayout.setRefreshing(false);
	}

}
