/*
 * A plain mutable holder of the other-filter choices with no logic; null strings and a zero
 * roomCount are simply the starting values.
 */
package com.dordezo.model;

/**
 * Values picked in the "other" filter panel (SearchBarViewOther). All fields are public and start
 * as null or 0.
 */
public final class OtherFilter {

	public String entireRent;
	public String rentalType;
	public String houseTypeRange;
	public int roomCount;
	public String areaRange;
	public String areaKey;
	public String orientation;
}
