/*
 * Implements HouseActionListener for the detail activity without declaring any methods of its own.
 */
package com.dordezo.detail;

final class HouseInformationActionListener implements com.dordezo.view.HouseActionListener
{
	final HouseInformation activity;
	HouseInformationActionListener(final HouseInformation activity)
	{
		this.activity = activity;
	}

}
