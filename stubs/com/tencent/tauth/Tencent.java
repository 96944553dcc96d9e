// Stand-in for the Tencent QQ SDK's Tencent (not served by any registry).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Entry to the QQ SDK for an app id. QQ counts as installed: a Qzone share is kept in
 * lastQzoneParams (a test reads title, link and text there) and the listener hears onComplete on
 * the main thread.
 */
public class Tencent {
    /** What the last share to Qzone sent. */
    public static volatile Bundle lastQzoneParams;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * The listener always hears onComplete, never onError or onCancel, while in the SDK the
     * outcome depends on what the user does in QQ.
     */
    public void shareToQzone(Activity activity, Bundle params, final IUiListener listener) {
        lastQzoneParams = new Bundle(params);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(new JSONObject(Collections.singletonMap("ret", 0)));
                }
            });
        }
    }

    /** Shares are answered directly, so no activity result is pending for QQ. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
