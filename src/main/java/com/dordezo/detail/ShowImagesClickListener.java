/*
 * Opens the image gallery with the house's fee list when clicked, and does nothing when that list
 * is null or empty.
 */
package com.dordezo.detail;

import android.view.View;

import com.dordezo.view.ImageGalleryLauncher;

// 查看图片
final class ShowImagesClickListener implements View.OnClickListener {
	final HouseInformationZoom zoom;
	
	ShowImagesClickListener(HouseInformationZoom zoom) {
		this.zoom = zoom;
	}
	
	@Override
	public final void onClick(View v) {
		// 如果图片数组不为空
		if (zoom.detailInfo.fee != null && zoom.detailInfo.fee.size() != 0) {
			// 启动图片浏览控件
			ImageGalleryLauncher.show(zoom, zoom.detailInfo.fee);
		}
	}
}
