/*
 * Holds one facility cell's icon resource id, label and server value, all public and set once by
 * the constructor.
 */
package com.dordezo.model;

/**
 * 房源配套设施: one cell of a facility grid, its icon and label, with the value the server sent.
 */
public final class FacilityItem {
	public int iconRes;	//图标
	public String label;	//名称
	public String value;	//配套信息

	public FacilityItem(int iconRes, String label, String value) {
		this.iconRes = iconRes;
		this.label = label;
		this.value = value;
	}
}
