/*
 * ImageView with a public SeekHouseImage field its callers set; only the code constructor exists,
 * so it is built in code rather than inflated.
 */
package com.dordezo.view;

import android.content.Context;
import android.widget.ImageView;

import com.dordezo.house.SeekHouseImage;

/**
 * One page of the photo viewer; keeps the viewer activity it belongs to.
 */
public class ZoomImageViewAnimation extends ImageView {
	public SeekHouseImage activity;

	public ZoomImageViewAnimation(Context context) {
		super(context);
	}
}
