/*
 * Plain public pair of a status code and its display name, with no behaviour.
 */
package com.dordezo.model;

/**
 * 房屋状态Model
 */
public final class HouseStatusItem {
	
    public String statusCode;   // 状态Code
    public String statusName;   // 状态名称
}
