/*
 * Opens the image gallery with houseImages.fee when that list is non-null and non-empty; otherwise
 * the click does nothing. houseImages must be set before a click.
 */
package com.dordezo.detail;

import android.view.View;

import com.dordezo.view.ImageGalleryLauncher;

final class PhotoGalleryClickListener implements View.OnClickListener
{
	final HouseInformation activity;

	PhotoGalleryClickListener(final HouseInformation activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view)
	{
		if (activity.houseImages.fee != null && activity.houseImages.fee.size() != 0)
		{
			ImageGalleryLauncher.show(activity, activity.houseImages.fee);
		}
	}
}
