package com.dordezo.model;

/**
 * A plain key and value string pair, both null until assigned.
 */
public final class KeyValueItem 
{
	public String key;
	public String value;
}
