// Stand-in for the Baidu map SDK's SearchResult (not served by any registry).
package com.baidu.mapapi.search.core;

/** The outcome shared by every search result. */
public class SearchResult {

    public enum ERRORNO {
        /**
         * Only two of the Baidu SDK's error values exist here, so network and key errors never
         * occur.
         */
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
