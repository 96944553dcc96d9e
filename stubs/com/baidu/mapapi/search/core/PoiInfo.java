// Stand-in for the Baidu map SDK's PoiInfo (not served by any registry).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** One point of interest found by a search. */
public class PoiInfo {
    /**
     * Baidu's PoiInfo also has uid, city and phoneNum, which this stub leaves out.
     */
    public String name;
    public String address;
    public LatLng location;
}
