package com.dordezo.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dordezo.broker.reward.R;
import com.nostra13.universalimageloader.core.e_2;

/**
 * Each method uses its own drawables. Only displayImage is static and passes no listener.
 */
public final class ImageLoaderHelper {
	/**
	 * One listener instance serves all instance display calls.
	 */
	private com.nostra13.universalimageloader.core.a.e listener = new ImageLoadListener(this);

	public static void displayImage(final String uri, final ImageView imageView) {
		com.nostra13.universalimageloader.core.f.a().a(uri, imageView, 
				new e_2().a(R.drawable.loading)
				.b(R.drawable.pic_thumb).c(R.drawable.pic_thumb).a(true)
				.b(true).a());
	}

	/**
	 * RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel.
	 */
	public final void displayRgbImage(final String uri, final ImageView imageView) {
		com.nostra13.universalimageloader.core.f.a().a(uri, imageView, 
				new e_2().a(R.drawable.loading).b(R.drawable.pic_thumb).a(Bitmap.Config.RGB_565)
				.c(R.drawable.pic_thumb).a(false).d(com.nostra13.universalimageloader.core.a.g.d).b(true).a(),
				listener);
	}

	public final void displayMapImage(final String uri, final ImageView imageView) {
		com.nostra13.universalimageloader.core.f.a().a(uri, imageView, 
				new e_2().a(R.drawable.icon_loading_map).b(R.drawable.pic_thumb)
				.c(R.drawable.pic_thumb).a(false).b(false).a(), listener);
	}

	public final void displayManImage(final String uri, final ImageView imageView) {
		com.nostra13.universalimageloader.core.f.a().a(uri, imageView, 
				new e_2().a(R.drawable.icon_man).b(R.drawable.icon_man)
				.c(R.drawable.icon_man).a(false).b(true).a(), listener);
	}

	public final void displayBannerImage(final String uri, final ImageView imageView) {
		com.nostra13.universalimageloader.core.f.a().a(uri, imageView, new e_2()
				.a(R.drawable.icon_banner_loading)
				.b(R.drawable.icon_banner_loading)
				.c(R.drawable.icon_banner_loading).a(true)
				.b(true).a(), listener);
	}
}
