/*
 * Holds everything shown for one listing and fills it from a server JSON object. fillFromJson
 * first reads every plain field with opt calls, which never throw and give "", 0 or false for
 * absent keys. It then reads the imgs and fee arrays and the roomSettings and houseSettings
 * objects with get calls, which throw when a key is absent or has the wrong type. The first such
 * failure ends parsing and is only logged, so the sections after it stay empty.
 */
package com.dordezo.model;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HouseDetail {

	/**
	 * String fields start as "" so they can be shown before any fill. Fields without an
	 * initializer, such as depositFee, feature and intro, stay null until fillFromJson runs.
	 */
	public String insurance = "";	//保修金
	public String position = "";	//所在位置
	public ArrayList<String> imgs;	//房源图片地址列表
	public ArrayList<String> fee;	//房源费用
	public String desc = "";	//房源描述
	public String buildingYear = "";	//楼栋年份
	public String positionY = "";	//维度
	public String code = "";	//编号
	public String checkIn = "";	//核对编号
	public String checkTime = "";	//核对时间
	public String area = "";	//面积
	public String price = "";	//租金
	public String toilet = "";	//厕所
	public String floor = "";	//楼层数
	public String address = "";	//地址
	public String positionX = "";	//经度
	public String payType = "";	//租赁周期
	public String buildingType = "";	//楼栋类型
	public String orientation = "";	//楼栋朝向
	public String bonus = "";
	public String communityName = "";	//楼栋名称
	public String fitmentType = "";	//整修方式
	public String room = "";	//房间数量
	/**
	 * Starts at "0" rather than "", but fillFromJson overwrites it with "" when the response has
	 * no entireRent key.
	 */
	public String entireRent = "0";	//整租方式
	public RoomSettings roomSettings;	//房间配置信息
	public HouseSettings houseSettings;	//购房配置信息
	public String depositFee;	//押金
	public String roomType = "";	//房源类型
	public String extra = "";
	public String feature;	//特征
	public String icons;
	public String qrCode;
	public String footer;
	public String contact = "";	//联系方式
	public String intro;
	public String agencyExt = "";	//经理名称
	public String customerExt = "";	//登记人
	public String phoneNum = "";	//服务电话
	public String agencyId = "";	//中介公司
	public String houseType;
	public String actor;
	public int gender;
	public int status;
	public boolean canNotRent;
	/**
	 * Starts at 0 and is set with optInt, so an absent key also gives 0.
	 */
	public int isMark = 0;	//收藏标记
	public String agencyGroup;
	public String roomUse;
	public String buildType;
	public String offerId;
	public int focusCount;	//浏览量
	public String startTime;	//录入时间
	public String endTime;	//竞标结束时间

	/**
	 * Creates empty image and fee lists so callers can iterate them before fillFromJson; both
	 * settings objects stay null until then.
	 */
	public HouseDetail(){
		this.imgs = new ArrayList<String>();
		this.fee = new ArrayList<String>();
	}

	/**
	 * Overwrites every field from result, which must be non-null. Calling it on an already filled
	 * object replaces every value, using "" for keys the new response omits.
	 */
	public final void fillFromJson(JSONObject result){
		try
		{
			// imgs, fee and both settings objects are replaced on every call, so the settings are
			// non-null afterwards even when parsing fails.
			imgs = new ArrayList<String>();
			fee = new ArrayList<String>();
			roomSettings = new RoomSettings();
			houseSettings = new HouseSettings();
			// optString returns "" when the key is absent, so none of these string fields becomes
			// null here.
			insurance = result.optString("insurance").toString();
			position = result.optString("position").toString();
			desc= result.optString("desc").toString();
			buildingYear= result.optString("buildingYear").toString();
			positionY= result.optString("positionY").toString();
			code= result.optString("code").toString();
			checkIn= result.optString("checkIn").toString();
			checkTime= result.optString("checkTime").toString();
			area= result.optString("area").toString();
			price= result.optString("price").toString();
			toilet= result.optString("toilet").toString();
			floor= result.optString("floor").toString();
			address= result.optString("address").toString();
			positionX= result.optString("positionX").toString();
			payType= result.optString("payType").toString();
			buildingType= result.optString("buildingType").toString();
			orientation= result.optString("orentation").toString();
			bonus= result.optString("bonus").toString();
			communityName= result.optString("communityName").toString();
			fitmentType= result.optString("fitmentType").toString();
			room= result.optString("room").toString();
			entireRent= result.optString("entireRent").toString();
			depositFee= result.optString("depositFee").toString();
			roomType= result.optString("roomType").toString();
			feature= result.optString("feature").toString();
			icons=result.optString("icons").toString();
			qrCode = result.optString("qrCode").toString();
			footer = result.optString("footer").toString();
			contact = result.optString("contact");
			intro = result.optString("intro");
			agencyExt = result.optString("agencyExt");
			customerExt = result.optString("customerExt");
			phoneNum = result.optString("phoneNum");
			agencyId = result.optString("agencyId");
			houseType = result.optString("houseType");
			actor = result.optString("actor");
			// optInt and optBoolean give 0 and false for absent or unparsable values, so a missing
			// status reads the same as a status of 0.
			gender = result.optInt("gender");
			status = result.optInt("status");
			canNotRent = result.optBoolean("canNotRent");
			isMark = result.optInt("isMark");
			agencyGroup = result.optString("agencyGroup");
			roomUse = result.optString("roomUse");
			buildType = result.optString("buildType");
			offerId = result.optString("offerId");
			focusCount = result.optInt("focusCount");
			startTime = result.optString("startTime");
			endTime = result.optString("endTime");

			// This is the first call that can throw. If "imgs" is absent or not an array, the
			// catch below is reached, and fee, roomSettings and houseSettings keep their fresh
			// empty values even when the response has them.
			JSONArray imgAry = result.getJSONArray("imgs");
			for(int i = 0;i < imgAry.length(); i++)
			{
				String item = imgAry.getString(i);
				imgs.add(item);
			}
			// Reached only after all images are read. A missing or non-array fee skips both
			// settings objects.
			JSONArray feeAry = result.getJSONArray("fee");
			for(int i = 0;i < feeAry.length(); i++)
			{
				String item = feeAry.getString(i);
				fee.add(item);
			}
			JSONObject rs = result.getJSONObject("roomSettings");
			// The text of any JSONObject, even {}, is non-empty, so this block runs whenever
			// roomSettings was read as an object; each absent key inside gives "".
			if(!TextUtils.isEmpty(rs.toString())) {
				roomSettings.bed = rs.optString("bed").toString();
				roomSettings.wardrobe = rs.optString("wardrobe").toString();
				// Read from the hyphenated key "air-condition" into airCondition, in both settings
				// objects.
				roomSettings.airCondition = rs.optString("air-condition").toString();
				roomSettings.sofa = rs.optString("sofa").toString();
				roomSettings.freezer = rs.optString("freezer").toString();
				roomSettings.washer = rs.optString("washer").toString();
				roomSettings.desk = rs.optString("desk").toString();
				roomSettings.tv = rs.optString("tv").toString();
				roomSettings.wifi = rs.optString("wifi").toString();
				roomSettings.computerDesk = rs.optString("computerDesk").toString();
				roomSettings.heater = rs.optString("heater").toString();
				roomSettings.oven = rs.optString("oven").toString();
				roomSettings.microwave = rs.optString("microwave").toString();
				roomSettings.diningTable = rs.optString("diningTable").toString();
			}
			// Reached only if roomSettings was an object; the same fourteen keys are copied into
			// the houseSettings instance.
			JSONObject hs = result.getJSONObject("houseSettings");
			if(!TextUtils.isEmpty(hs.toString())) {
				houseSettings.wifi = hs.optString("wifi").toString();
				houseSettings.computerDesk = hs.optString("computerDesk").toString();
				houseSettings.heater = hs.optString("heater").toString();
				houseSettings.oven = hs.optString("oven").toString();
				houseSettings.microwave = hs.optString("microwave").toString();
				houseSettings.bed = hs.optString("bed").toString();
				houseSettings.wardrobe = hs.optString("wardrobe").toString();
				houseSettings.airCondition = hs.optString("air-condition").toString();
				houseSettings.sofa = hs.optString("sofa").toString();
				houseSettings.freezer = hs.optString("freezer").toString();
				houseSettings.washer = hs.optString("washer").toString();
				houseSettings.desk = hs.optString("desk").toString();
				houseSettings.tv = hs.optString("tv").toString();
				houseSettings.diningTable = hs.optString("diningTable").toString();
			}
		}
		catch (JSONException e)
		{
			// A failure above is only printed. The object keeps whatever was assigned before the
			// throw, and no error reaches the caller.
			e.printStackTrace();
		}
	}
}
