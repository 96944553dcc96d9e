package com.dordezo.model;

/**
 * Public string fields for a lease party's identity, contact details, remark and status.
 */
public final class LeaseInfo {

	public String name;
	public String idCard;
	public String phone;
	public String address;
	public String remark;
	public String status;
}
