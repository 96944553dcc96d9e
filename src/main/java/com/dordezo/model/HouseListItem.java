/*
 * Describes one row of a listing list and builds the rows from a response whose "data" key holds
 * an array of objects. Every field is read with an opt call, so absent keys give "" for strings
 * and 0 for isMark, and nothing here throws JSONException.
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类名: HouseListItem
 */
public final class HouseListItem {
	
	public String sellId;
	public String roomId;
	public String price;	//租金
	public String creationDate;
	public String title;
	public String rentPrice;
	public String entire;	//整租方式
	public String fitmentType;
	public String area;
	public String orientations;	//楼栋朝向
	public String firstPic;
	public String focusCount;
	public String rewardId;
	public String endDate;
	public String status;
	public String statusStr;
	public String serviceFee;
	public int isMark;	//收藏标记

	public static ArrayList<HouseListItem> parseList(JSONObject result)
	{
		ArrayList<HouseListItem> aryItems = new ArrayList<HouseListItem>();
		// An absent or non-array "data" and an empty array all lead to an empty, non-null list.
		JSONArray checks = result.optJSONArray("data");
		if (checks != null && checks.length() != 0) 
		{
			int count = checks.length();
			for (int i = 0; i < count; i++)
			{
				HouseListItem item = new HouseListItem();
				JSONObject checkObj = checks.optJSONObject(i);
				item.sellId = checkObj.optString("sellId");
				item.roomId = checkObj.optString("roomId");
				item.price = checkObj.optString("price");
				item.creationDate = checkObj.optString("creationDate");
				item.title = checkObj.optString("title");
				item.rentPrice = checkObj.optString("rentPrice");
				item.entire = checkObj.optString("entire");
				item.fitmentType = checkObj.optString("fitmentType");
				item.area = checkObj.optString("area");
				item.orientations = checkObj.optString("orientations");
				item.firstPic = checkObj.optString("firstPic");
				// focusCount is kept as text here, unlike the int focusCount in HouseDetail.
				item.focusCount = checkObj.optString("focusCount");
				item.rewardId = checkObj.optString("rewardId");
				item.endDate = checkObj.optString("endDate");
				item.status = checkObj.optString("status");
				item.statusStr = checkObj.optString("statusStr");
				item.serviceFee = checkObj.optString("serviceFee");
				item.isMark = checkObj.optInt("isMark");
				aryItems.add(item);
			}
		}
		return aryItems;
	}
}
