/*
 * Delegates each click to the activity's static showConfirmDialog helper, passing the activity,
 * and holds no state besides that reference.
 */
package com.dordezo.detail;

import android.view.View;

final class ShareClickListener implements View.OnClickListener
{
	final HouseInformation activity;

	ShareClickListener(final HouseInformation activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view)
	{
		// Every click opens the share channel sheet.
		HouseInformation.showConfirmDialog(activity);
	}
}
