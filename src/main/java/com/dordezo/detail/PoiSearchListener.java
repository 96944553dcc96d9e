/*
 * Receives the result of the nearby POI search and updates the subway row of the detail screen. A
 * null or failed result hides that row. Otherwise the first POI's address, name and location are
 * stored on the screen and shown as "address-name", along with its distance from the house between
 * a fixed prefix and unit. Detail results are ignored.
 */
package com.dordezo.detail;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.dordezo.utils.CommonUtils;

final class PoiSearchListener implements OnGetPoiSearchResultListener {
    final HouseInformationZoom zoom;

    PoiSearchListener(HouseInformationZoom zoom) {
        this.zoom = zoom;
    }
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poidetailresult) {
    }
    @Override
    public void onGetPoiResult(PoiResult poiresult) {
        if (poiresult == null || poiresult.error != com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR) {
            zoom.nearSubwayLayout.setVisibility(8);
        } else {
            // Only the first POI is used, and this branch reads index 0 without checking that
            // getAllPoi returned any entries.
            zoom.nearbyAddress = ((PoiInfo)poiresult.getAllPoi().get(0)).address;
            zoom.nearbyName = ((PoiInfo)poiresult.getAllPoi().get(0)).name;
            zoom.subwayName.setText((new StringBuilder(String.valueOf(((PoiInfo)poiresult.getAllPoi().get(0)).address))).append("-").append(((PoiInfo)poiresult.getAllPoi().get(0)).name).toString());
            zoom.location = ((PoiInfo)poiresult.getAllPoi().get(0)).location;
            // The house point takes positionX as latitude and positionY as longitude, the order
            // the LatLng constructor expects, both parsed by parseDoubleSafe.
            zoom.distanceKm.setText((new StringBuilder("\u7EA6")).append(HouseInformationZoom.distanceBetween(zoom, new LatLng(CommonUtils.parseDoubleSafe(zoom.detailInfo.positionX).doubleValue(), CommonUtils.parseDoubleSafe(zoom.detailInfo.positionY).doubleValue()), ((PoiInfo)poiresult.getAllPoi().get(0)).location)).append("\u7C73").toString());
        }
    }
}
