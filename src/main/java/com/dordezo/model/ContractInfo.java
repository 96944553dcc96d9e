/*
 * Holds a contract's id, tenant name, start date and end date as strings, each with a plain getter
 * and setter and no checks; every field starts null.
 */
package com.dordezo.model;

public final class ContractInfo {
	
	private String contractId;	//合同编号
	private String tenantName;	//租客姓名
	/**
	 * Dates are kept as text and are never parsed or compared here.
	 */
	private String startDate;	//起始日期
	private String endDate;	//截止日期

	public final String getContractId() {
		return contractId;
	}

	public final void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public final String getTenantName() {
		return tenantName;
	}

	public final void setTenantName(String tenantName) {
		this.tenantName = tenantName;
	}

	public final String getStartDate() {
		return startDate;
	}

	public final void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public final String getEndDate() {
		return endDate;
	}

	public final void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
