package com.dordezo.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Shared callback for ImageLoaderHelper; a null bitmap leaves the view untouched.
 */
final class ImageLoadListener extends com.nostra13.universalimageloader.core.a.m {
	final ImageLoaderHelper owner;

	ImageLoadListener(final ImageLoaderHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void a(final View view, final Bitmap loadedImage) {
		if (loadedImage != null) {
			// The cast holds because every ImageLoaderHelper call passes an ImageView.
			ImageView imageView = (ImageView)view;
			com.nostra13.universalimageloader.core.c.b.a(imageView, 400);
			imageView.setImageBitmap(loadedImage);
		}
	}
}
