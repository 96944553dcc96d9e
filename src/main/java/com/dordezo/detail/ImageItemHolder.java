/*
 * Caches one row's image and text views so that recycled rows skip repeated lookups.
 */
package com.dordezo.detail;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageItemHolder
{
	ImageView image;
	TextView text;
	final HouseInformation activity;

	ImageItemHolder(HouseInformation a)
	{
		this.activity = a;
	}
}
