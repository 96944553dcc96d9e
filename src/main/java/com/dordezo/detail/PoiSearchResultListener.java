/*
 * Fills the nearest subway row of the detail activity from the first hit of a POI search. It
 * stores that hit's address and name and its location, and shows the distance from the house
 * coordinates. A null or failed result hides the row, and detail results are ignored.
 */
package com.dordezo.detail;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.dordezo.utils.CommonUtils;

final class PoiSearchResultListener implements OnGetPoiSearchResultListener
{
	final HouseInformation activity;

	PoiSearchResultListener(final HouseInformation activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onGetPoiDetailResult(final PoiDetailResult result)
	{
	}

	@Override
	public final void onGetPoiResult(final PoiResult result)
	{
		// 未找到结果
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
		{
			activity.nearSubwayLayout.setVisibility(View.GONE);
			return;
		}
		else
		{
			// Only the first POI is used; its address and name are stored on the activity and
			// shown joined by a dash.
			activity.nearestStation = result.getAllPoi().get(0).address;
			activity.nearestSubway = result.getAllPoi().get(0).name;
			
			activity.subwayNameText.setText(result.getAllPoi().get(0).address + "-" + result.getAllPoi().get(0).name);
			activity.location = result.getAllPoi().get(0).location;
			
			// The distance runs from houseImages positionX and positionY, passed to LatLng as
			// latitude then longitude, to the POI location, and is shown in metres.
			activity.distanceKmText.setText("约" + HouseInformation.getDistance(activity, new LatLng(CommonUtils.parseDoubleSafe(activity.houseImages.positionX),
					CommonUtils.parseDoubleSafe(activity.houseImages.positionY)), result.getAllPoi().get(0).location) + "米");
		}
	}
}
