/*
 * Universal Image Loader callback that fades a successfully loaded bitmap into its view over 400
 * ms.
 */
package com.dordezo.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadListener extends SimpleImageLoadingListener {
	final ImageLoaderHelper owner;

	ImageLoadListener(final ImageLoaderHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
		// A null bitmap leaves the view as the loader set it, and the cast assumes this listener
		// is only attached to ImageView targets.
		if (loadedImage != null) {
			ImageView imageView = (ImageView)view;
			// animate starts a 400 ms alpha fade-in on the view, which then shows the loaded
			// bitmap.
			FadeInBitmapDisplayer.animate(imageView, 400);
			imageView.setImageBitmap(loadedImage);
		}
	}
}
