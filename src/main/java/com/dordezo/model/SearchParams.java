/*
 * Holds a search's keyword, two location ids and a subway station name as strings, each with a
 * plain getter and setter; all start null and nothing is validated.
 */
package com.dordezo.model;

/**
 * 搜索条件
 */
public final class SearchParams{

	private String keyword;	//关键词
	private String districtId;	//商圈Id
	private String areaId;	//城市区域Id
	/**
	 * The station is kept by name, while the other two location fields hold ids.
	 */
	private String stationName;	//地铁站名称

	public final String getKeyword() {
		return keyword;
	}

	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public final String getDistrictId() {
		return districtId;
	}

	public final void setDistrictId(String districtId) {
		this.districtId = districtId;
	}

	public final String getAreaId() {
		return areaId;
	}

	public final void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public final String getStationName() {
		return stationName;
	}

	public final void setStationName(String stationName) {
		this.stationName = stationName;
	}
}
