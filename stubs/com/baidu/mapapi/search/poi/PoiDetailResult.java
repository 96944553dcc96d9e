// Stand-in for the Baidu map SDK's PoiDetailResult (not served by any registry).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Details of one point; the stand-in search never asks for them. */
public class PoiDetailResult extends SearchResult {
}
