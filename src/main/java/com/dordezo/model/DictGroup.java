/*
 * Holds a named group of dictionary items and builds the groups from a response's "docs" array,
 * taking each group's items from its "biz" array.
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DictGroup {

	public String id;
	public String name;
	public ArrayList<DictItem> items;

	public DictGroup(){
		this.items = new ArrayList<DictItem>();
	}

	public static ArrayList<DictGroup> parseDictGroups(JSONObject data){
		ArrayList<DictGroup> aryGroups = new ArrayList<DictGroup>();
		try{
			// data must be non-null. An absent "docs" is logged and gives an empty list. A
			// non-object element inside docs or biz ends parsing, so the group being built and all
			// later groups are dropped.
			JSONArray docs = data.getJSONArray("docs");
			int count = docs.length();
			for (int i = 0; i < count; i++){
				DictGroup dict = new DictGroup();
				JSONObject dictObj = docs.getJSONObject(i);
				dict.id = dictObj.optString("dic_id");
				dict.name = dictObj.optString("dic_name");
				// optJSONArray gives null for an absent or non-array "biz", so such a group is
				// kept with an empty item list.
				JSONArray biz = dictObj.optJSONArray("biz");
				if (biz != null){
					int bizCount = biz.length();
					for (int j = 0; j < bizCount; j++){
						JSONObject bizObj = biz.getJSONObject(j);
						DictItem item = new DictItem();
						item.id = bizObj.optString("biz_id");
						item.name = bizObj.optString("biz_name");
						dict.items.add(item);
					}
				}
				aryGroups.add(dict);
			}
		}catch (JSONException e){
			e.printStackTrace();
		}
		return aryGroups;
	}
}
