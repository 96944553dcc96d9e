package com.dordezo.model;

/**
 * 房屋配置: the same facility flags as RoomSettings, for the whole house.
 */
public final class HouseSettings extends RoomSettings {
}
