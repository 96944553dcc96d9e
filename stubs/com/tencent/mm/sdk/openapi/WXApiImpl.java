// Stand-in for the WeChat SDK's IWXAPI implementation (not served by any registry).
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

/**
 * WeChat counts as installed and new enough. sendReq keeps the request in lastReq (a test reads
 * link, title and description there) and, for a well-formed share, answers as WeChat does: it
 * starts the app's wxapi.WXEntryActivity with the answer in the extras below, which handleIntent
 * turns back into a BaseResp for the activity.
 */
public class WXApiImpl implements IWXAPI {
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    public static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";
    public static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
    /** WeChat's limit on a thumbnail. */
    private static final int MAX_THUMB_BYTES = 32 * 1024;

    /** The last request sent to WeChat. */
    public static volatile BaseReq lastReq;

    private final Context context;

    WXApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean isWXAppSupportAPI() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        lastReq = req;
        // Only SendMessageToWX.Req is accepted here, so any other request type gets false, while
        // the SDK sends other request types to WeChat as well.
        if (!(req instanceof SendMessageToWX.Req) || !wellFormed((SendMessageToWX.Req) req)) {
            return false;
        }
        Intent answer = new Intent();
        answer.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
        answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The answer is always ERR_OK and comes at once, while in WeChat the user may cancel
        // (ERR_USER_CANCEL) and the answer only comes once they return.
        answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        answer.putExtra(EXTRA_TRANSACTION, req.transaction);
        try {
            context.startActivity(answer);
        } catch (ActivityNotFoundException e) {
            // the app has no entry activity for answers: the share went out unanswered
        }
        return true;
    }

    private static boolean wellFormed(SendMessageToWX.Req req) {
        if (req.message == null || req.message.mediaObject == null) {
            return false;
        }
        if (req.message.thumbData != null && req.message.thumbData.length > MAX_THUMB_BYTES) {
            return false;
        }
        return !(req.message.mediaObject instanceof WXWebpageObject)
                || !TextUtils.isEmpty(((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // Any intent that carries the error-code extra is taken as WeChat's answer, and only
        // onResp is called; the SDK also checks that the intent came from WeChat and hands
        // requests to onReq.
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResp(resp);
        return true;
    }
}
