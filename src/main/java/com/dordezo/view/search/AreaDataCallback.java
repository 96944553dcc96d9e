/*
 * Handles the area request's response. It caches the JSON under "area", with 43200 as the third
 * argument, then binds it into the picker, so later inits read the cache and skip the request.
 */
package com.dordezo.view.search;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class AreaDataCallback implements JsonCallback {
    final SearchBarViewArea area;

    AreaDataCallback(SearchBarViewArea searchBarViewArea) {
        area = searchBarViewArea;
    }

    @Override
    public final void onSuccess(JSONObject areaJson) {
        area.areaCache.put("area", areaJson, 43200);

        area.bindAreaData(areaJson);
    }
}
