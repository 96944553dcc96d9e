/*
 * Read-only bill line model: its fields are set only inside parseBills, and other code reads them
 * through getters. The parse returns one inner list per month, in the order of the reply, so
 * result index i matches month i.
 */
package com.dordezo.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One bill line of a month. parseBills keeps one list per "bills" month, in step with
 * BillMonth.parseBills.
 */
public final class AccountBill {

	private String itemId;
	private String accountType;
	private String houseAddress;
	private String accountDate;
	private String showStyle;
	private String showMoney;

	public final String getItemId() {
		return itemId;
	}

	public final String getAccountType() {
		return accountType;
	}

	public final String getHouseAddress() {
		return houseAddress;
	}

	public final String getAccountDate() {
		return accountDate;
	}

	public final String getShowStyle() {
		return showStyle;
	}

	public final String getShowMoney() {
		return showMoney;
	}

	/**
	 * Each month of "bills" holds its lines in "list"; a month without it gets an empty list.
	 */
	public static ArrayList<List<AccountBill>> parseBills(JSONObject data) {
		ArrayList<List<AccountBill>> months = new ArrayList<List<AccountBill>>();
		try {
			// A missing bills array throws JSONException, which is caught below, so the caller
			// gets an empty result.
			JSONArray bills = data.getJSONArray("bills");
			for (int i = 0; i < bills.length(); i++) {
				List<AccountBill> lines = new ArrayList<AccountBill>();
				// getJSONObject throws on a non-object element; parsing stops there and returns
				// the months finished so far.
				JSONArray list = bills.getJSONObject(i).optJSONArray("list");
				if (list != null) {
					for (int j = 0; j < list.length(); j++) {
						JSONObject item = list.getJSONObject(j);
						AccountBill bill = new AccountBill();
						// optString never returns null, so each field is set even when its key is
						// absent.
						bill.itemId = item.optString("itemId");
						bill.accountType = item.optString("accountType");
						bill.houseAddress = item.optString("houseAddress");
						bill.accountDate = item.optString("accountDate");
						bill.showStyle = item.optString("showStyle");
						bill.showMoney = item.optString("showMoney");
						lines.add(bill);
					}
				}
				// Added even when empty, so the month indexes stay aligned.
				months.add(lines);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return months;
	}
}
