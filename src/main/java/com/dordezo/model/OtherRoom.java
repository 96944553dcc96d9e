/*
 * Turns each object of a JSON array into an OtherRoom, copying seven fields by key, and returns
 * the rooms in array order. All fields are public and are filled only by parseList, which keeps no
 * state between calls.
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 同一房源的其他房间 (the "referHouse" array of the house detail).
 */
public final class OtherRoom {
	public String roomName;	//房间名称
	public String roomInfo;	//房间信息
	public String roomPrice;	//租金
	public String imagePath;	//图片文件名
	public boolean forRent;	//可出租
	public String sellId;
	public String roomId;

	/**
	 * A null or empty array gives an empty list. Missing string keys become "".
	 */
	public static ArrayList<OtherRoom> parseList(JSONArray array) {
		ArrayList<OtherRoom> aryItems = new ArrayList<OtherRoom>();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.optJSONObject(i);
				OtherRoom item = new OtherRoom();
				item.roomName = obj.optString("roomName");
				item.roomInfo = obj.optString("roomInfo");
				item.roomPrice = obj.optString("roomPrice");
				item.imagePath = obj.optString("imagePath");
				// optBoolean gives false when forRent is missing or not a boolean, so such a room
				// reads as not rentable.
				item.forRent = obj.optBoolean("forRent");
				item.sellId = obj.optString("sellId");
				item.roomId = obj.optString("roomId");
				aryItems.add(item);
			}
		}
		return aryItems;
	}
}
