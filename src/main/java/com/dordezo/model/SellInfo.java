/*
 * Plain holder of fourteen public string fields describing one listing's rental terms and contact.
 * Every field starts as "", so none is null until assigned.
 */
package com.dordezo.model;

/**
 * 房源出租信息, copied from the loaded house detail for later use by the detail screens.
 */
public final class SellInfo {
	public String sellId = "";
	public String roomId = "";
	public String esId = "";
	public String communityName = "";	//小区名称
	public String address = "";	//地址
	public String checkIn = "";
	public String checkTime = "";
	public String depositFee = "";	//押金
	public String payType = "";	//租赁周期
	public String imageUrl = "";	//首张房源图片地址
	public String price = "";	//租金
	public String contact = "";	//联系方式
	public String gender = "";	//性别
	public String rentType = "";	//整租/合租
}
