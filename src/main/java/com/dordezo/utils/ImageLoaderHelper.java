/*
 * Wraps the global ImageLoader singleton with preset display options for each kind of image. Each
 * method picks placeholders for loading, empty URI and failure, plus its memory and disk caching.
 * Every instance method also passes the shared listener that fades a loaded bitmap in, while the
 * static displayImage uses no listener. ImageLoader must be initialised before any of these calls.
 */
package com.dordezo.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dordezo.broker.reward.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class ImageLoaderHelper {
	/**
	 * One listener per helper, shared by all of its display calls, holding a reference back to
	 * this helper.
	 */
	private ImageLoadingListener listener = new ImageLoadListener(this);

	/**
	 * Caches in both memory and on disk, showing the loading drawable while fetching and the thumb
	 * drawable for an empty URI or a failure.
	 */
	public static void displayImage(final String uri, final ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView, 
				new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading)
				.showImageForEmptyUri(R.drawable.pic_thumb).showImageOnFail(R.drawable.pic_thumb).cacheInMemory(true)
				.cacheOnDisk(true).build());
	}

	/**
	 * RGB_565 stores two bytes per pixel instead of four and drops alpha, IN_SAMPLE_INT decodes at
	 * a whole-number downsampling factor, and only the disk cache is kept.
	 */
	public final void displayRgbImage(final String uri, final ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView, 
				new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading).showImageForEmptyUri(R.drawable.pic_thumb).bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnFail(R.drawable.pic_thumb).cacheInMemory(false).imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true).build(),
				listener);
	}

	/**
	 * Neither cache is used, so every display fetches the image from its URI again.
	 */
	public final void displayMapImage(final String uri, final ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView, 
				new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_loading_map).showImageForEmptyUri(R.drawable.pic_thumb)
				.showImageOnFail(R.drawable.pic_thumb).cacheInMemory(false).cacheOnDisk(false).build(), listener);
	}

	/**
	 * One drawable serves as the loading, empty and failure placeholder, so the view shows the
	 * same fixed image in every state but a loaded one.
	 */
	public final void displayManImage(final String uri, final ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView, 
				new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_man).showImageForEmptyUri(R.drawable.icon_man)
				.showImageOnFail(R.drawable.icon_man).cacheInMemory(false).cacheOnDisk(true).build(), listener);
	}

	/**
	 * Like displayImage, caching in memory and on disk, but it uses the banner drawable for all
	 * three placeholder states and adds the fade-in listener.
	 */
	public final void displayBannerImage(final String uri, final ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView, new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon_banner_loading)
				.showImageForEmptyUri(R.drawable.icon_banner_loading)
				.showImageOnFail(R.drawable.icon_banner_loading).cacheInMemory(true)
				.cacheOnDisk(true).build(), listener);
	}
}
