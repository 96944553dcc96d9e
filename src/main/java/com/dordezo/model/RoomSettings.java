/*
 * Fourteen public string flags, one per facility, with no logic. HouseSettings reuses the same set
 * for a whole house, and every field stays non-null unless something assigns null.
 */
package com.dordezo.model;

/**
 * 房间配置: one flag per facility of the room, as the server sent it ("0" or "" means absent).
 * Fields start as "" so readers can call equals on them before any data arrives.
 */
public class RoomSettings {
	public String wifi = "";
	public String computerDesk = "";
	public String heater = "";	//热水器
	public String oven = "";
	public String microwave = "";
	public String bed = "";
	public String wardrobe = "";
	public String airCondition = "";	//空调, JSON key "air-condition"
	public String sofa = "";
	public String freezer = "";	//冰箱
	public String washer = "";	//洗衣机
	public String desk = "";
	public String tv = "";
	public String diningTable = "";
}
