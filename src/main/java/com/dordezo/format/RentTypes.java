/*
 * Turns a rent-type code into its display label; codes other than 1 and 2 get the same label as 0.
 */
package com.dordezo.format;

/***
 * 类名: RentTypes
 * 功能: 整租方式
 */
public final class RentTypes {

	public static String getRentTypeName(int types) 
	{
		String n = "";
		switch (types) 
		{
			case 0:
				n = "单间";
				break;
			case 1:
				n = "整套";
				break;
			case 2:
				n = "整分皆可";
				break;
			default:
				n = "单间";
		}
		return n;
	}
}
