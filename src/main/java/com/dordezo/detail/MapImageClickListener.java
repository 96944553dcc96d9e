/*
 * Click listener that keeps a reference to the HouseInformation screen passed in when it is
 * created.
 */
package com.dordezo.detail;

import android.view.View;

final class MapImageClickListener implements View.OnClickListener
{
	final HouseInformation activity;

	MapImageClickListener(final HouseInformation activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view)
	{

	}
}
