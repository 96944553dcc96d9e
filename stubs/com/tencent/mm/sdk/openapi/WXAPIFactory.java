// Stand-in for the WeChat SDK's WXAPIFactory (not served by any registry).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApiImpl(context);
    }

    /**
     * Both overloads ignore appId and checkSignature, while the WeChat SDK keeps the appId for
     * later calls and, with checkSignature, verifies WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiImpl(context);
    }

    private WXAPIFactory() {
    }
}
