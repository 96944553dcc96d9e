// Stand-in for the Baidu map SDK's PoiResult (not served by any registry).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** The points a search found, nearest first; null when none was found. */
public class PoiResult extends SearchResult {
    private final List<PoiInfo> pois;

    PoiResult(List<PoiInfo> pois) {
        this.pois = pois.isEmpty() ? null : pois;
        error = pois.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    /**
     * Baidu's PoiResult also reports page and point totals; this stub has no counts.
     */
    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
