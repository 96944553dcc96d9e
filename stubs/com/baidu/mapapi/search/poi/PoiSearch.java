// Stand-in for the Baidu map SDK's PoiSearch (not served by any registry).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Searches the points of PoiPoints: those whose name or address holds the keyword and that lie
 * within the radius of the centre, nearest first, at most pageCapacity of them. The result reaches
 * the listener later, on the main thread.
 */
public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final LatLng center = option.location;
        String keyword = option.keyword == null ? "" : option.keyword;
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (String[] point : PoiPoints.POINTS) {
            LatLng location = new LatLng(Double.parseDouble(point[2]), Double.parseDouble(point[3]));
            if ((point[0].contains(keyword) || point[1].contains(keyword))
                    && DistanceUtil.getDistance(center, location) <= option.radius) {
                PoiInfo info = new PoiInfo();
                info.name = point[0];
                info.address = point[1];
                info.location = location;
                found.add(info);
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(center, a.location),
                        DistanceUtil.getDistance(center, b.location));
            }
        });
        // Only the first page is ever returned, whereas Baidu's nearby search can be asked for
        // later pages.
        final PoiResult result = new PoiResult(
                new ArrayList<PoiInfo>(found.subList(0, Math.min(found.size(), Math.max(0, option.pageCapacity)))));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }
}
