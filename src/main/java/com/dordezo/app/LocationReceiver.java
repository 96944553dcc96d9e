package com.dordezo.app;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

public final class LocationReceiver implements BDLocationListener {
    final LocationServer locationServer;

    public LocationReceiver(LocationServer server) {
        locationServer = server;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        StringBuffer sb = new StringBuffer(256);
        sb.append("time : ");
        sb.append(location.getTime());
        sb.append("\nerror code : ");
        sb.append(location.getLocType());
        sb.append("\nlatitude : ");
        sb.append(location.getLatitude());
        sb.append("\nlontitude : ");
        sb.append(location.getLongitude());
        sb.append("\nradius : ");
        sb.append(location.getProvince());
        sb.append(location.getRadius());
        if (location.getLocType() == 61) {
            // GPS定位结果
            sb.append("\nspeed : ");
            sb.append(location.getSpeed());
            sb.append("\nsatellite : ");
            sb.append(location.getSatelliteNumber());
            sb.append("\ndirection : ");
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
            sb.append(location.getDirection());
        } else if (location.getLocType() == 161) {
            // 网络定位结果
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
            //运营商信息
            sb.append("\noperationers : ");
            sb.append(location.getOperators());
        }

        locationServer.latitude = location.getLatitude() + "";
        locationServer.longitude = location.getLongitude() + "";

        Log.e(">>", locationServer.latitude + "    " + locationServer.longitude + ">>>" + location.getProvince() + location.getCity() + location.getDistrict());

        if (location.getCity() != null && !TextUtils.isEmpty(locationServer.latitude) && !TextUtils.isEmpty(locationServer.longitude)) {
            RequestParams params = new RequestParams();
            params.put("latitude", locationServer.latitude);
            params.put("longitude", locationServer.longitude);
            params.put("addr", location.getAddrStr());
            params.put("token", ((HzfApplication) locationServer.context.getApplicationContext()).getToken());
            HttpHelper.request("https://b.rental.example/offer/service/gis", params, new LocationResponseHandler(locationServer));
        } else {
            if (locationServer.retryCount == 0) {
                RequestParams params = new RequestParams();
                params.put("latitude", "0");
                params.put("longitude", "0");
                String errorMsg = "";
                if (location.getLocType() == 61) {
                    errorMsg = "GPS定位结果";
                } else if (location.getLocType() == 62) {
                    errorMsg = "扫描整合定位依据失败。此时定位结果无效。";
                } else if (location.getLocType() == 63) {
                    errorMsg = "网络异常，没有成功向服务器发起请求。此时定位结果无效。";
                } else if (location.getLocType() == 65) {
                    errorMsg = "定位缓存的结果。";
                } else if (location.getLocType() == 66) {
                    errorMsg = "离线定位结果。通过requestOfflineLocaiton调用时对应的返回结果";
                } else if (location.getLocType() == 67) {
                    errorMsg = "离线定位失败。通过requestOfflineLocaiton调用时对应的返回结果";
                } else if (location.getLocType() == 68) {
                    errorMsg = "网络连接失败时，查找本地离线定位时对应的返回结果";
                } else if (location.getLocType() == 161) {
                    errorMsg = "表示网络定位结果";
                } else if (location.getLocType() < 162 || location.getLocType() > 167) {
                    errorMsg = "其它错误";
                } else {
                    errorMsg = "服务端定位失败。";
                }

                params.put("addr", errorMsg);
                params.put("token", ((HzfApplication) locationServer.context.getApplicationContext()).getToken());
                HttpHelper.request("https://b.rental.example/offer/service/gis", params, new LocationResponseHandler(locationServer));
            } else if(locationServer.retryCount > 10) {
                locationServer.locationClient.stop();
            }
            locationServer.retryCount++;
        }
    }
}
