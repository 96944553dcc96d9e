/*
 * Holds a grid cell's image and label views so recycled cells skip repeated findViewById lookups.
 */
package com.dordezo.detail;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageViewHolder {
	final HouseInformationZoom zoom;
	
	ImageViewHolder(HouseInformationZoom zoom) {
		this.zoom = zoom;
	}
	
	ImageView image;
	TextView label;
}
