/*
 * Holds a location or tag selection as pairs of display name and code. There is one pair each for
 * city, district, business area, subway station, subway line, school, community and free tag. Each
 * field has a plain getter and setter, and no setter changes another field, so keeping a name and
 * its code in step is up to the caller.
 */
package com.dordezo.model;

/**
 * 类名: HouseTags
 */
public final class HouseTags {
	
	/**
	 * Every field starts null, so a getter returns null for any level that was never set, and
	 * callers must check before use.
	 */
	private String cityName;	//城市名称
	/**
	 * Codes have no format check; each is kept as whatever string was stored.
	 */
	private String cityCode;
	private String districtName;	//区域名称
	private String districtCode;
	private String areaName;	//商圈名称
	private String areaCode;
	private String stationName;	//地铁站名
	private String stationCode;
	private String lineName;	//地铁线名
	private String lineCode;
	private String schoolName;	//学校名称
	private String schoolCode;
	private String communityName;	//小区名
	private String communityCode;
	private String tagName;	//标签名称
	private String tagCode;

	/**
	 * Accessors are not in field order, so find a field's getter and setter by name.
	 */
	public final String getTagCode() {
		return tagCode;
	}

	public final void setTagCode(String tagCode) {
		this.tagCode = tagCode;
	}

	public final String getSchoolName() {
		return schoolName;
	}

	public final void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public final String getSchoolCode() {
		return schoolCode;
	}

	public final void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public final String getCommunityName() {
		return communityName;
	}

	public final void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public final String getCommunityCode() {
		return communityCode;
	}

	public final void setCommunityCode(String communityCode) {
		this.communityCode = communityCode;
	}

	public final String getTagName() {
		return tagName;
	}

	public final void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public final String getCityName() {
		return cityName;
	}

	public final void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public final String getCityCode() {
		return cityCode;
	}

	public final void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public final String getDistrictName() {
		return districtName;
	}

	/**
	 * Unlike HouseFilterInfo.setDisId, this setter leaves the station and line fields untouched.
	 */
	public final void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public final String getDistrictCode() {
		return districtCode;
	}

	public final void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}

	public final String getAreaName() {
		return areaName;
	}

	public final void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public final String getAreaCode() {
		return areaCode;
	}

	public final void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public final String getStationName() {
		return stationName;
	}

	public final void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public final String getStationCode() {
		return stationCode;
	}

	public final void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}

	public final String getLineName() {
		return lineName;
	}

	public final void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public final String getLineCode() {
		return lineCode;
	}

	public final void setLineCode(String lineCode) {
		this.lineCode = lineCode;
	}
}
