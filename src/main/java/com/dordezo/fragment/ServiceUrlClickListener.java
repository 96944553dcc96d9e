/*
 * On click, requests the service launch URL with the app token and platform "android".
 * ServiceUrlResponseListener then passes the returned url to the fragment's dialog.
 */
package com.dordezo.fragment;

import android.view.View;

import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

final class ServiceUrlClickListener implements android.view.View.OnClickListener {

    final UserSettingFragment fragment;

    ServiceUrlClickListener(UserSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RequestParams params = new RequestParams();
        params.put("token", fragment.app.getToken());
        params.put("platform", "android");
        HttpHelper.get(fragment.getActivity(), "https://api.broker.example/offer/service/getUrl", params, new ServiceUrlResponseListener(ServiceUrlClickListener.this));
    }
}
