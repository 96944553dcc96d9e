package com.dordezo.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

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

    // 不叫 getUserId：ContextWrapper 已有隐藏的 int getUserId()
    public final String getUserIdString() {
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
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(8 * 1024 * 1024)
                .threadPoolSize(3)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        return super.getStreamFromNetwork(HttpHelper.resolve(imageUri), extra);
                    }
                });
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());

        //jpush
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // 初始化百度地图sdk
        SDKInitializer.initialize(getApplicationContext());

        LocationServer locationServer = new LocationServer(getApplicationContext());
        locationServer.startLocation();
    }
}
