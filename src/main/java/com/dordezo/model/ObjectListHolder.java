package com.dordezo.model;

import java.util.ArrayList;

/**
 * Wraps a public list of arbitrary objects, created empty in the constructor.
 */
public final class ObjectListHolder 
{
	public ArrayList<Object> items; 
	
	public ObjectListHolder()
	{
		this.items = new ArrayList<Object>();
	}
}
