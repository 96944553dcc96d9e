/*
 * Handles the paged customer-list request sent by PassengerManageFragment.loadPassengers,
 * switching the fragment's loading, error, empty and list views and filling its passengers list.
 * The page passed in decides whether the list is replaced (page 1) or appended to. Each customer
 * object becomes a ContractOrder through setters whose names differ from the JSON keys, for
 * example name goes to setOrderId and mobile to setHouseName.
 */
package com.dordezo.fragment;

import android.view.View;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dordezo.model.ContractOrder;
import com.dordezo.utils.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

final class PassengerListHandler extends JsonHttpResponseHandler {
    final PassengerManageFragment owner;

    PassengerListHandler(PassengerManageFragment fragment, int requestPage) {
        super();
        this.owner = fragment;
        this.page = requestPage;
    }

    /**
     * Page this response answers; only page 1 clears passengers and resets itemCount.
     */
    private final int page;

    /**
     * Runs before the request: hides the list and error view so only the loading view shows.
     */
    public final void onStart() {
        super.onStart();
        this.owner.refreshLayout.setVisibility(View.INVISIBLE);
        this.owner.errorView.setVisibility(View.INVISIBLE);
        this.owner.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Both failure overloads act alike: the list stays hidden from onStart, the error view
     * replaces the loading view, the spinner stops and a network-error toast appears.
     */
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        this.owner.emptyView.setVisibility(View.INVISIBLE);
        this.owner.errorView.setVisibility(View.VISIBLE);
        this.owner.loadingView.setVisibility(View.INVISIBLE);
        this.owner.refreshLayout.setRefreshing(false);
        ToastUtils.show(owner.getActivity(), "网络异常,请检查网络后重试...");
    }

    /**
     * The library calls this overload when the failure body is not JSON.
     */
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        this.owner.emptyView.setVisibility(View.INVISIBLE);
        this.owner.errorView.setVisibility(View.VISIBLE);
        this.owner.loadingView.setVisibility(View.INVISIBLE);
        this.owner.refreshLayout.setRefreshing(false);
        ToastUtils.show(owner.getActivity(), "网络异常,请检查网络后重试...");
    }

    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        this.owner.refreshLayout.setVisibility(View.VISIBLE);
        this.owner.loadingView.setVisibility(View.INVISIBLE);
        this.owner.errorView.setVisibility(View.INVISIBLE);

        // Code 0 carries rows in newCustomer, code 1 shows the server's emsg in the empty view,
        // and any other code only restores the views and stops the spinner.
        if (response.optInt("code") == 0) {
            if (this.page == 1) {
                this.owner.passengers.clear();
                this.owner.passengerAdapter.notifyDataSetChanged();
                this.owner.itemCount = 0;
            }
            try {
                // getJSONArray throws if the key is missing; the catch below logs it, and rows
                // added before a throw stay in the list.
                JSONArray customerArray = response.getJSONArray("newCustomer");
                // An empty array adds no rows and only shows a toast that there is no more; page 1
                // has already cleared the list.
                if (customerArray.length() != 0) {
                    for (int i = 0; i < customerArray.length(); i++) {
                        JSONObject customerJson = customerArray.getJSONObject(i);
                        this.owner.currentPassenger = new ContractOrder();
                        // itemCount is a running 1-based number across pages, stored through
                        // setRentPrice: page 1 with 10 rows gives 1 to 10, and the next page
                        // continues at 11 because only page 1 resets it.
                        this.owner.itemCount = (1 + this.owner.itemCount);

                        this.owner.currentPassenger.setOrderId(customerJson.optString("name"));
                        this.owner.currentPassenger.setOrderNo(customerJson.optString("gender"));
                        this.owner.currentPassenger.setHouseId(customerJson.optString("age"));
                        this.owner.currentPassenger.setHouseName(customerJson.optString("mobile"));
                        this.owner.currentPassenger.setTenantName(customerJson.optString("hope_price_min"));
                        this.owner.currentPassenger.setTenantPhone(customerJson.optString("hope_price_max"));
                        this.owner.currentPassenger.setStartDate(customerJson.optString("id"));
                        this.owner.currentPassenger.setEndDate(customerJson.optString("isNew"));
                        this.owner.currentPassenger.setRentPrice(this.owner.itemCount + "");
                        this.owner.currentPassenger.setDeposit(customerJson.optString("title"));
                        this.owner.currentPassenger.setPayType(customerJson.optString("status"));
                        this.owner.currentPassenger.setUpdateTime(customerJson.optString("createTime"));
                        this.owner.currentPassenger.setRemark(customerJson.optString("src"));

                        this.owner.currentPassenger.setAgencyName(customerJson.optString("entireRent"));
                        this.owner.currentPassenger.setAgencyPhone(customerJson.optString("hopePrice"));
                        StringBuffer addressBuffer = new StringBuffer();
                        // Entries are joined with ",\n" and no separator follows the last one:
                        // ["A","B"] gives "A,\nB", and an empty array gives "".
                        JSONArray addressArray = customerJson.optJSONArray("hopeAddr");
                        if (addressArray.length() != 0) {
                            for (int r = 0; r < customerJson.optJSONArray("hopeAddr").length(); r++) {
                                if (r == customerJson.optJSONArray("hopeAddr").length() - 1) {
                                    addressBuffer.append(customerJson.optJSONArray("hopeAddr").getString(r));
                                } else {
                                    addressBuffer.append(customerJson.optJSONArray("hopeAddr").getString(r)).append(",\n");
                                }
                            }
                            this.owner.currentPassenger.setPaidAmount(addressBuffer.toString());
                        } else {
                            this.owner.currentPassenger.setPaidAmount("");
                        }
                        this.owner.currentPassenger.setContractUrl(customerJson.optString("job"));
                        JSONArray tagArray = customerJson.optJSONArray("tags");
                        StringBuffer tagBuffer = new StringBuffer();
                        // Tags are joined with commas and the trailing comma is cut by substring:
                        // ["x","y"] gives "x,y". The first three tags also go to serviceFee, bonus
                        // and depositType; any beyond three appear only in the joined string.
                        if (tagArray != null && tagArray.length() != 0) {
                            for (int j = 0; j < tagArray.length(); j++) {
                                tagBuffer.append(tagArray.getString(j)).append(",");
                            }
                            this.owner.currentPassenger.setSignStatus(tagBuffer.toString().substring(0, tagBuffer.toString().length() - 1));
                            if (tagArray.length() == 1) {
                                this.owner.currentPassenger.setServiceFee(tagArray.getString(0));
                            } else if (tagArray.length() == 2) {
                                this.owner.currentPassenger.setServiceFee(tagArray.getString(0));
                                this.owner.currentPassenger.setBonus(tagArray.getString(1));
                            } else {
                                this.owner.currentPassenger.setServiceFee(tagArray.getString(0));
                                this.owner.currentPassenger.setBonus(tagArray.getString(1));
                                this.owner.currentPassenger.setDepositType(tagArray.getString(2));
                            }
                        }
                        this.owner.currentPassenger.setCreateTime(customerJson.optString("avatar"));

                        this.owner.currentPassenger.setUnpaidAmount(customerJson.optString("appointmentNums"));
                        this.owner.currentPassenger.setRefundAmount(customerJson.optString("callNums"));
                        this.owner.currentPassenger.setRefundStatus(customerJson.optString("followNums"));

                        this.owner.currentPassenger.setExtraNote(customerJson.optString("appointNew"));
                        this.owner.currentPassenger.setExtraTag(customerJson.optString("callNew"));
                        // The adapter is notified after each row rather than once per page.
                        this.owner.passengers.add(this.owner.currentPassenger);
                        this.owner.passengerAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(owner.getActivity(), "没有更多了！");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (response.optInt("code") == 1) {
            // The ListView shows this view whenever it has no rows.
            this.owner.emptyView.setVisibility(View.VISIBLE);
            this.owner.emptyMsg.setText(response.optString("emsg"));
            this.owner.passengerList.setEmptyView(this.owner.emptyView);
        }
        // Reached on every success path, including code 1 and a caught JSON error, so the spinner
        // always stops.
        this.owner.refreshLayout.setRefreshing(false);
    }
}
