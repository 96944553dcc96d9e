package com.dordezo.model;

/**
 * Pairs a label with its text, both public strings starting null.
 */
public final class LabelValueItem 
{
	public String label;
	public String text;
}
