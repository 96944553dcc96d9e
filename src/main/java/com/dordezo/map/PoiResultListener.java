/*
 * Search callback that rebuilds PoiSearchActivity's shared points list from each nearby result. It
 * then tells the activity's adapter to redraw.
 */
package com.dordezo.map;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * Lists each point found as "name  address  约N米" from the house.
 */
final class PoiResultListener implements OnGetPoiSearchResultListener {
	final PoiSearchActivity activity;

	PoiResultListener(PoiSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// The list is cleared first, so a failed search shows the empty view instead of stale
		// rows.
		activity.points.clear();
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			activity.emptyText.setText("附近没有找到地铁站");
		} else {
			for (PoiInfo info : result.getAllPoi()) {
				// Straight-line meters from the activity's center, truncated: 812.7 becomes 约812米.
				activity.points.add(info.name + "  " + info.address + "  约"
						+ (int) DistanceUtil.getDistance(activity.center, info.location) + "米");
			}
		}
		// Runs on success and failure alike, since the list was already cleared above.
		activity.adapter.notifyDataSetChanged();
	}
}
