/*
 * On success, passes the url field to the fragment's showDialog. When the field is absent,
 * optString returns a default instead of throwing.
 */
package com.dordezo.fragment;

import org.json.JSONObject;

import com.dordezo.utils.JsonCallback;

/**
 * 对外服务启动地址响应回调.
 */
final class ServiceUrlResponseListener implements JsonCallback {

    final ServiceUrlClickListener parent;

    ServiceUrlResponseListener(ServiceUrlClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(JSONObject result) {
        parent.fragment.showDialog(result.optString("url"));
    }
}
