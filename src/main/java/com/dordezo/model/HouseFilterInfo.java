/*
 * Holds the criteria of a listing filter as strings, with "" meaning no choice for most of them.
 * Choosing a district or business area through its setter also clears the subway line and station,
 * so picking an area drops any earlier subway choice. toString lists all twelve values for
 * logging.
 */
package com.dordezo.model;

public final class HouseFilterInfo 
{
	/**
	 * isEs starts null, unlike the other fields, which start as "", so toString shows isEs=null on
	 * a fresh object.
	 */
	private String isEs;	//ES/普通
	private String disId = "";	//区域名称
	private String bizId = "";	//商圈名称
	private String lineId = "";	//地铁线名称
	private String stationId = "";	//地铁站名称
	private String startPrice = "";	//开始租金
	private String endPrice = "";	//结束租金
	private String rewardSort = "";	//行业排名
	private String entireRent = "";	//整租方式
	private String bedroomNums = "";	//居室数目
	private String area = "";	//面积
	private String orientation = "";	//朝向

	public final String getDisId() {
		return disId;
	}

	/**
	 * Clears lineId and stationId along with storing the new district. bizId is left unchanged, so
	 * a district and a business area can both be set.
	 */
	public final void setDisId(String disId) {
		this.disId = disId;
		this.lineId = "";
		this.stationId = "";
	}

	public final String getBizId() {
		return bizId;
	}

	/**
	 * Clears the subway fields in the same way as setDisId, but does not reset disId.
	 */
	public final void setBizId(String bizId) {
		this.bizId = bizId;
		this.lineId = "";
		this.stationId = "";
	}

	public final String getStartPrice() {
		return startPrice;
	}

	/**
	 * Prices are kept as entered text; nothing checks that the start price is below the end price.
	 */
	public final void setStartPrice(String strStartPrice) {
		this.startPrice = strStartPrice;
	}

	public final String getEndPrice() {
		return endPrice;
	}

	public final void setEndPrice(String strEndPrice) {
		this.endPrice = strEndPrice;
	}

	public final String getRewardSort() {
		return rewardSort;
	}

	public final void setRewardSort(String rewardSort) {
		this.rewardSort = rewardSort;
	}

	public final String getEntireRent() {
		return entireRent;
	}

	public final void setEntireRent(String entireRent) {
		this.entireRent = entireRent;
	}

	/**
	 * Prints every field in a fixed order, e.g. a fresh object gives HouseFilterInfo [disId=,
	 * bizId=, lineId=, ... isEs=null, ...].
	 */
	@Override
	public final String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("HouseFilterInfo ");
		builder.append("[disId=").append(disId).append(", ");
		builder.append("bizId=").append(bizId).append(", ");
		builder.append("lineId=").append(lineId).append(", ");
		builder.append("stationId=").append(stationId).append(", ");
		builder.append("startPrice=").append(startPrice).append(", ");
		builder.append("endPrice=").append(endPrice).append(", ");
		builder.append("rewardSort=").append(rewardSort).append(", ");
		builder.append("entireRent=").append(entireRent).append(", ");
		builder.append("isEs=").append(isEs).append(", ");
		builder.append("bedroomNums=").append(bedroomNums).append(", ");
		builder.append("area=").append(area).append(", ");
		builder.append("orientation=").append(orientation).append("]");
		return builder.toString();
	}
}
