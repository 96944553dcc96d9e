// Stand-in for the Tencent QQ SDK's QQToken (not served by any registry).
package com.tencent.connect.auth;

/** The app id that QQ requests are made for. */
public class QQToken {
    final String appId;

    QQToken(String appId) {
        this.appId = appId;
    }
}
