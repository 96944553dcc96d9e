package com.dordezo.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.dordezo.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.a.b.a.c;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.a.l;

public class HzfApplication extends Application {
    private String token;
    private String userPhone;
    private String userId;

    public final String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = new SharedPreferencesUtil(this).getString("token");
        }
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getUserPhone() {
        if (TextUtils.isEmpty(userPhone)) {
            userPhone = new SharedPreferencesUtil(this).getString("userPhone");
        }
        return userPhone;
    }

    public final String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = new SharedPreferencesUtil(this).getString("userId");
        }
        return userId;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Context context = getApplicationContext();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context)
                .b(3)
                .a()
                .a(new com.nostra13.universalimageloader.a.a.b.c())
                .a(new c())
                .d(8 * 1024 * 1024)
                .a(3)
                .c(l.b);
        // Initialize ImageLoader with configuration.
        ImageLoader util = ImageLoader.getInstance();
        util.init(config.build());

        //jpush
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // 初始化百度地图sdk
        SDKInitializer.initialize(getApplicationContext());

        LocationServer locationServer = new LocationServer(getApplicationContext());
        locationServer.startLocation();
    }
}
