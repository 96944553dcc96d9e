/*
 * Stores the monitor counters from a server reply in shared preferences through
 * SharedPreferencesUtil. The fields of the "monitorResult" object are copied into a map, with
 * "haveNew" saved under the key "new", and written in one saveAll call.
 */
package com.dordezo.activity;

import android.content.Context;

import com.dordezo.utils.SharedPreferencesUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class MonitorResultHandler extends JsonHttpResponseHandler {

    final LaunchActivity activity;

    private final Context context;

	MonitorResultHandler(LaunchActivity mainActivity, Context context) {
        activity = mainActivity;
        this.context = context;
    }

	@Override
	public void onSuccess(int statusCode, Header[] header, JSONObject response) {
        SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(context);
        Map<String, String> map= new HashMap<String, String>();
		try {
			// If monitorResult is missing or is not an object, the call throws and the error is
			// only logged, so nothing is saved; optString stores missing inner fields as empty
			// strings.
			JSONObject data = response.getJSONObject("monitorResult");
            map.put("newCall", data.optString("newCall"));
            map.put("newAppoint", data.optString("newAppoint"));
            map.put("newCustomer", data.optString("newCustomer"));
            map.put("new", data.optString("haveNew"));
            preferencesUtil.saveAll(map);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
