/*
 * Toggles the activity between expanded and collapsed on each click. Each toggle flips the shared
 * loaded flag, swaps the button icon between expand and collapse, and hides or shows the config
 * layout.
 */
package com.dordezo.detail;

import android.view.View;

import com.dordezo.broker.reward.R;

final class ExpandToggleListener
		implements View.OnClickListener {
	final HouseInformationZoom activity;

	ExpandToggleListener(HouseInformationZoom a) {
		this.activity = a;
	}

	public final void onClick(View view) {
		// While houseDetailTask is null a click does nothing, so the flag, the icon and the layout
		// all stay as they are.
		if (this.activity.houseDetailTask != null)
			if (activity.loaded) {
				this.activity.houseDetailTask.notifyDataSetChanged();
				this.activity.loaded = (false);
				this.activity.expandCollapseButton
						.setImageDrawable(this.activity.getResources()
								.getDrawable(R.drawable.ic_expand_large_holo_light));
				this.activity.publicConfigLayout.setVisibility(8);
				return;
			} else {
				this.activity.houseDetailTask.notifyDataSetChanged();
				this.activity.loaded = (true);
				this.activity.expandCollapseButton
						.setImageDrawable(this.activity.getResources()
								.getDrawable(R.drawable.ic_collapse_large_holo_light));
				// On expand, the config layout only reappears when imageList holds at least one
				// entry; with an empty list it stays hidden.
				if (this.activity.imageList.size() != 0)
					this.activity.publicConfigLayout.setVisibility(0);
			}
	}
}
