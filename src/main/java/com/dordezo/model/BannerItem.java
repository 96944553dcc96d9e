/*
 * Holds one promotional banner and builds the banner list from a response object. parseBanners
 * reads the "activity" array and creates one item per element through the private constructor.
 * Each key is read with optString, so an absent key gives "".
 */
package com.dordezo.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BannerItem {
    public String imageUrl;
    public String jumpUrl;
    public String title;
    public String describe;
    public String shareImage;
    
    private BannerItem(String imgUrl,
    		String jumpUrl,
    		String title,
    		String describe,
    		String shareImage){
    	
    	this.imageUrl = imgUrl;
    	this.jumpUrl = jumpUrl;
    	this.title = title;
    	this.describe = describe;
    	this.shareImage = shareImage;

    }
    
    public static ArrayList<BannerItem> parseBanners(JSONObject data){
    	ArrayList<BannerItem> aryBanners = new ArrayList<BannerItem>();
    	try{
    		// getJSONArray throws when "activity" is absent or is not an array, and the catch then
    		// returns the empty list. A non-object element also throws, so only the items parsed
    		// before it are returned; data itself must be non-null.
    		JSONArray ac = data.getJSONArray("activity");
            if (ac != null) { 
                for (int i = 0; i < ac.length(); i++){
                	JSONObject acObj = ac.getJSONObject(i);
                	BannerItem banner = new BannerItem(acObj.optString("imgUrl"),
                			acObj.optString("jumpUrl"),
                			acObj.optString("title"),
                			acObj.optString("describe"),
                			acObj.optString("share_img"));
                	aryBanners.add(banner);
                }
            }
    	}catch (JSONException e){
    		e.printStackTrace();
    	}
    	return aryBanners;
    }
}
