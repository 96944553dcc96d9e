package com.dordezo.model;

import java.io.Serializable;

/**
 * A value, name and remark string that supports Java serialization.
 */
public final class SerializableRecord implements Serializable
{
	public String value;
	public String name;
	public String remark;
}
