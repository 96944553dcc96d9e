/*
 * A click listener tied to the detail activity whose onClick does nothing when the view is tapped.
 */
package com.dordezo.detail;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener
{
	final HouseInformation activity;

	EmptyClickListener(final HouseInformation activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view)
	{
	}
}
