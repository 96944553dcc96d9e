/*
 * Bundles a name, unit, value and hint string; all start null.
 */
package com.dordezo.model;

/**
 * 类名: DetailItem
 */
public final class DetailItem {
	
	public String name;
	public String unit;
	public String value;
	public String hint;
}
