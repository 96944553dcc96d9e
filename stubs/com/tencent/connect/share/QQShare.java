// Stand-in for the Tencent QQ SDK's QQShare (not served by any registry).
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Shares to a QQ friend. QQ counts as installed: the share is kept in lastShareParams (a test reads
 * title, link and text there) and the listener hears onComplete on the main thread.
 */
public class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";

    /** What the last share to QQ sent. */
    public static volatile Bundle lastShareParams;

    public QQShare(Context context, QQToken token) {
    }

    /**
     * QQ is never opened, and onError and onCancel never come here, while the SDK starts QQ and
     * reports the outcome through the activity result.
     */
    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        lastShareParams = new Bundle(params);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(new JSONObject(Collections.singletonMap("ret", 0)));
                }
            });
        }
    }
}
