package com.dordezo.app;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationServer {
    LocationClient locationClient;
    Context context;
    String latitude;
    String longitude;
    private LocationReceiver locationListener;
    int retryCount;

    public LocationServer(Context context) {
        this.context = context;

        locationClient = new LocationClient(context);
        locationListener = new LocationReceiver(this);
        locationClient.registerLocationListener(locationListener);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        option.setScanSpan(1000 * 60 * 10);//设置发起定位请求的间隔时间为10分钟
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        locationClient.setLocOption(option);
    }

    public final void startLocation() {
        locationClient.start();
    }
}
