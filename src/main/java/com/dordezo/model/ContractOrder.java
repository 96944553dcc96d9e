/*
 * Holds one contract order as plain strings: order, room and tenant identity, lease dates, money
 * amounts, payment and signing state, and the agent's contact. Each field has its own getter and
 * setter that store or return it unchanged, with no parsing, validation or defaults. Every field
 * is therefore null until set, and no setter touches any other field.
 */
package com.dordezo.model;

/**
 * 类名: ContractOrder
 * 功能: 合同订单
 */
public final class ContractOrder {
	
	/**
	 * orderId and orderNo are separate fields with separate accessors; setting one leaves the
	 * other as it was.
	 */
	private String orderId;	//订单编号
	private String orderNo;	//订单编号
	private String houseId;	//房间编号
	private String houseName;	//房间名称
	private String tenantName;	//租客姓名
	private String tenantPhone;	//租客电话
	/**
	 * Dates are stored as text; nothing here checks that the end date follows the start date.
	 */
	private String startDate;	//起始日期
	private String endDate;	//截止日期
	/**
	 * Money values are strings, so any sum or comparison needs parsing by the caller. Paid, unpaid
	 * and refund amounts are not kept consistent with each other or with the rent here.
	 */
	private String rentPrice;	//月租金
	private String deposit;	//押金
	/**
	 * payStatus, signStatus and refundStatus hold whatever codes or text the caller stores; this
	 * class defines no set of allowed values.
	 */
	private String payStatus;	//付款状态
	private String payType;	//付款方式
	private String remark;	//备注
	private String createTime;	//创建时间
	private String updateTime;	//更新时间
	private String agencyName;	//代理人
	private String agencyPhone;	//代理人电话
	private String signStatus;	//签约状态
	private String serviceFee;	//服务费
	private String bonus;	//赏金
	private String depositType;	//押金方式
	private String paidAmount;	//已支付额
	private String unpaidAmount;	//待支付额
	private String refundAmount;	//退款总额
	private String refundStatus;	//退款状态
	/**
	 * Stored as given; it is not checked to be a well-formed URL.
	 */
	private String contractUrl;	//合同URL
	/**
	 * extraNote and extraTag are two free fields with accessors like the rest; nothing in this
	 * class reads or sets them on its own.
	 */
	private String extraNote;
	private String extraTag;

	public final String getStartDate() {
		return startDate;
	}

	public final void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * Returns the monthly rent text exactly as stored, or null if it was never set.
	 */
	public final String getRentPrice() {
		return rentPrice;
	}

	public final void setRentPrice(String rentPrice) {
		this.rentPrice = rentPrice;
	}

	public final String getDeposit() {
		return deposit;
	}

	public final void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public final String getPayType() {
		return payType;
	}

	/**
	 * Getters and setters are not grouped by field, and setPayStatus comes before getPayStatus
	 * here, so find a field's pair by name.
	 */
	public final void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public final String getPayStatus() {
		return payStatus;
	}

	public final String getRemark() {
		return remark;
	}

	public final void setPayType(String payType) {
		this.payType = payType;
	}

	public final String getCreateTime() {
		return createTime;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final String getUpdateTime() {
		return updateTime;
	}

	public final void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public final String getAgencyName() {
		return agencyName;
	}

	public final void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public final String getAgencyPhone() {
		return agencyPhone;
	}

	public final void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}

	public final String getServiceFee() {
		return serviceFee;
	}

	public final void setAgencyPhone(String agencyPhone) {
		this.agencyPhone = agencyPhone;
	}

	public final String getBonus() {
		return bonus;
	}

	public final void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}

	public final String getDepositType() {
		return depositType;
	}

	public final void setBonus(String bonus) {
		this.bonus = bonus;
	}

	public final String getPaidAmount() {
		return paidAmount;
	}

	public final void setDepositType(String depositType) {
		this.depositType = depositType;
	}

	public final String getUnpaidAmount() {
		return unpaidAmount;
	}

	public final void setPaidAmount(String paidAmount) {
		this.paidAmount = paidAmount;
	}

	public final String getRefundAmount() {
		return refundAmount;
	}

	public final void setUnpaidAmount(String unpaidAmount) {
		this.unpaidAmount = unpaidAmount;
	}

	public final String getRefundStatus() {
		return refundStatus;
	}

	public final void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}

	public final String getEndDate() {
		return endDate;
	}

	public final void setRefundStatus(String refundStatus) {
		this.refundStatus = refundStatus;
	}

	public final String getOrderId() {
		return orderId;
	}

	public final void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public final String getOrderNo() {
		return orderNo;
	}

	public final void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public final String getHouseId() {
		return houseId;
	}

	public final void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public final String getHouseName() {
		return houseName;
	}

	public final void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public final String getTenantName() {
		return tenantName;
	}

	public final void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	public final String getTenantPhone() {
		return tenantPhone;
	}

	public final void setTenantName(String tenantName) {
		this.tenantName = tenantName;
	}

	public final String getSignStatus() {
		return signStatus;
	}

	public final void setTenantPhone(String tenantPhone) {
		this.tenantPhone = tenantPhone;
	}

	public final String getContractUrl() {
		return contractUrl;
	}

	public final void setSignStatus(String signStatus) {
		this.signStatus = signStatus;
	}

	public final String getExtraNote() {
		return extraNote;
	}

	public final void setContractUrl(String contractUrl) {
		this.contractUrl = contractUrl;
	}

	public final String getExtraTag() {
		return extraTag;
	}

	public final void setExtraNote(String extraNote) {
		this.extraNote = extraNote;
	}

	public final void setExtraTag(String extraTag) {
		this.extraTag = extraTag;
	}
}
