/*
 * Wraps one billing-month string and builds the month list from the "bills" array of a response;
 * the private constructor is used only by parseBills.
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillMonth {

	private String month;

	public BillMonth(){}

	private BillMonth(String month){
		this.month = month;
	}

	public final String getMonth() {
		return month;
	}

	public static ArrayList<BillMonth> parseBills(JSONObject data){
		ArrayList<BillMonth> ac = new ArrayList<BillMonth>();
		try {
			// An absent or non-array "bills", or a non-object element, is logged and ends parsing,
			// and the items read so far are returned.
			JSONArray bills = data.getJSONArray("bills");
			if (bills != null) {
				for (int i = 0; i < bills.length(); i++){
					JSONObject bill = bills.getJSONObject(i);
					BillMonth bm = new BillMonth(bill.optString("month"));
					ac.add(bm);
				}
			}
		}catch (JSONException e){
			e.printStackTrace();
		}
		return ac;
	}
}
