/*
 * Holds one room's rental details as strings: identity, layout, address, rent and deposit, lease
 * dates, status, payment state, payment cycle and remark. Each field has its own plain getter and
 * setter that store and return the value unchanged. All fields therefore start null, and no
 * validation or conversion happens here.
 */
package com.dordezo.model;

public final class RoomInfo {
	
	private String roomId;	//房间ID
	private String roomName;	//房间名称
	private String houseType;	//户型
	private String houseAddress;	//房屋地址
	/**
	 * Rent and deposit are text, so convert them before doing arithmetic.
	 */
	private String price;	//租金
	private String deposit;	//押金
	/**
	 * Lease dates are kept as given; nothing parses either date or checks that endDate follows
	 * rentDate.
	 */
	private String rentDate;	//租赁日期
	private String endDate;	//到期日
	/**
	 * status, payStatus and payType accept any string; no allowed values are defined here.
	 */
	private String status;	//房屋状态
	private String payStatus;	//付款状态
	private String payType;	//租赁周期
	private String remark;	//备注

	public final String getRoomId() {
		return roomId;
	}

	public final void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public final String getRoomName() {
		return roomName;
	}

	public final void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public final String getHouseType() {
		return houseType;
	}

	public final void setHouseType(String houseType) {
		this.houseType = houseType;
	}

	public final String getHouseAddress() {
		return houseAddress;
	}

	public final void setHouseAddress(String houseAddress) {
		this.houseAddress = houseAddress;
	}

	public final String getPrice() {
		return price;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final String getDeposit() {
		return deposit;
	}

	public final void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	/**
	 * From here on each setter comes before its getter, the reverse of the accessors above.
	 */
	public final void setRentDate(String rentDate) {
		this.rentDate = rentDate;
	}

	public final String getRentDate() {
		return rentDate;
	}

	public final void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public final String getEndDate() {
		return endDate;
	}

	public final void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public final String getPayStatus() {
		return payStatus;
	}

	public final void setPayType(String payType) {
		this.payType = payType;
	}

	public final String getPayType() {
		return payType;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final String getRemark() {
		return remark;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final String getStatus() {
		return status;
	}
}
