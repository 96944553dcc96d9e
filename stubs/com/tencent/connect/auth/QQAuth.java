// Stand-in for the Tencent QQ SDK's QQAuth (not served by any registry).
package com.tencent.connect.auth;

import android.content.Context;

/** Holds the app's QQ token. */
public class QQAuth {
    private final QQToken token;

    private QQAuth(String appId) {
        token = new QQToken(appId);
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth(appId);
    }

    public QQToken getQQToken() {
        return token;
    }
}
