/*
 * Opens the POI search map for the house when both coordinates are present, passing them as
 * doubles together with the address and community name.
 */
package com.dordezo.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.broker.reward.R;
import com.dordezo.map.PoiSearchActivity;
import com.dordezo.utils.CommonUtils;

final class MapLocationClickListener implements View.OnClickListener {
	final HouseInformationZoom zoom;
	
	MapLocationClickListener(HouseInformationZoom zoom) {
		this.zoom = zoom;
	}
	
	@Override
	public final void onClick(View v) {
		// If either coordinate is null or empty, the click does nothing.
		if (TextUtils.isEmpty(zoom.detailInfo.positionY) || TextUtils.isEmpty(zoom.detailInfo.positionX)) {
			return;
		}
		Intent changeIntent = new Intent(zoom, PoiSearchActivity.class);
		// The extras cross over: positionY is sent as "x" and positionX as "y", so both sides must
		// be kept matched when either changes.
		changeIntent.putExtra("x", CommonUtils.parseDoubleSafe(zoom.detailInfo.positionY));
		changeIntent.putExtra("y", CommonUtils.parseDoubleSafe(zoom.detailInfo.positionX));
		changeIntent.putExtra("address", zoom.detailInfo.address);
		changeIntent.putExtra("communityName", zoom.detailInfo.communityName);
		zoom.startActivity(changeIntent);
		// Slides in from the left, matching the other forward navigations in this package.
		zoom.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		
	}
}
