/*
 * Starts SeekHouseImage with the names under "list" and 0 under "position"; the calling screen
 * stays below it.
 */
package com.dordezo.view;

import android.app.Activity;
import android.content.Intent;

import com.dordezo.house.SeekHouseImage;

import java.util.ArrayList;

/**
 * 查看图片: opens the photo viewer on the first of the given image file names.
 */
public class ImageGalleryLauncher {

	public static void show(Activity activity, ArrayList<String> images) {
		Intent intent = new Intent(activity, SeekHouseImage.class);
		intent.putExtra("list", images);
		intent.putExtra("position", 0);
		activity.startActivity(intent);
		// Zero for both animations makes the switch instant.
		activity.overridePendingTransition(0, 0);
	}
}
