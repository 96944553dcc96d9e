package com.dordezo.view;

/**
 * Receives the number of the clicked option, from 0 to 3 (4 for the SMS entry).
 */
public abstract interface OptionSelectedCallback {
	public abstract void onOptionSelected(int optionIndex);
}
