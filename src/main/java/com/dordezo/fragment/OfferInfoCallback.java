/*
 * Copies the offer's auth, name and icon from the response's info object into prefs as auth,
 * userName and userHeadImage. These are the keys UserInfoCallback also writes, and no view is
 * touched here.
 */
package com.dordezo.fragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.dordezo.utils.JsonCallback;

final class OfferInfoCallback implements JsonCallback {
    final HomeFragment owner;

    OfferInfoCallback(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        JSONObject offer = response.optJSONObject("info").optJSONObject("offer");
        Map<String, String> userInfo = new HashMap<String, String>();
        userInfo.put("auth", offer.optString("auth"));
        userInfo.put("userName", offer.optString("name"));
        userInfo.put("userHeadImage", offer.optString("icon"));
        owner.prefs.saveAll(userInfo);
    }
}
