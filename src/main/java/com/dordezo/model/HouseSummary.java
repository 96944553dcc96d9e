/*
 * Holds the short form of a listing and turns a JSON array of such objects into a list; a null
 * array gives an empty list.
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HouseSummary {

	public String roomId;
	public String houseSellId;
	public boolean canEnter;
	public String title;
	public String subTitle;
	public String imgUrl;
	public String rentPriceMonth;
	public static ArrayList<HouseSummary> parseList(JSONArray ary){
		ArrayList<HouseSummary> aryAc = new ArrayList<HouseSummary>();
		if (ary != null) {
			int len = ary.length();
			for (int i = 0; i < len; i++) {
				// The try sits inside the loop, so an element that is not an object is logged and
				// skipped while later elements are still parsed; e.g. [obj, 5, obj] gives two
				// items.
				try {
					JSONObject houseObj = ary.getJSONObject(i);
					HouseSummary ac = new HouseSummary();
					// Keys mix snake_case and camelCase, e.g. house_sell_id and subTitle, and an
					// absent key leaves "".
					ac.houseSellId = houseObj.optString("house_sell_id");
					ac.title = houseObj.optString("title");
					ac.subTitle = houseObj.optString("subTitle");
					ac.canEnter = houseObj.optBoolean("canEnter");
					ac.rentPriceMonth = houseObj.optString("rent_price_month");
					ac.roomId = houseObj.optString("roomId");
					ac.imgUrl = houseObj.optString("imgUrl");
					aryAc.add(ac);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return aryAc;
	}
}
