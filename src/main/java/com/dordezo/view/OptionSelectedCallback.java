package com.dordezo.view;

/**
 * Receives the number of the clicked option, from 1 to 4.
 */
public abstract interface OptionSelectedCallback {
	public abstract void onOptionSelected(int optionIndex);
}
