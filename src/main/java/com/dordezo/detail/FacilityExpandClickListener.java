/*
 * Toggles the facility section each time the button is clicked. It flips the activity's isLoaded
 * flag, swaps the expand or collapse icon, and hides or shows the public facility grid. It does
 * nothing while shareHandler is null.
 */
package com.dordezo.detail;

import android.view.View;

import com.dordezo.broker.reward.R;

final class FacilityExpandClickListener implements View.OnClickListener
{
	final HouseInformation activity;

	FacilityExpandClickListener(final HouseInformation activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view)
	{
		if (activity.shareHandler != null)
		{
			if (activity.isLoaded)
			{
				activity.shareHandler.notifyDataSetChanged();
				activity.isLoaded = false;

				activity.expandCollapseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_large_holo_light));

				activity.publicConfigLayout.setVisibility(View.GONE);
			}
			else
			{
				activity.shareHandler.notifyDataSetChanged();
				activity.isLoaded = true;

				activity.expandCollapseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_collapse_large_holo_light));

				// On expand, the public grid is shown only if otherRooms has entries, so an empty
				// house-wide list stays hidden.
				if (activity.otherRooms.size() != 0)
				{
					activity.publicConfigLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
