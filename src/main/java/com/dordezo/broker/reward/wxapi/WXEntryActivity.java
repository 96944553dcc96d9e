/*
 * Receives WeChat SDK callbacks, shows the outcome as a toast and closes itself. onCreate builds
 * the API object, registers the app id and hands the launching intent to handleIntent.
 * handleIntent then calls onReq or onResp on this activity, and onResp turns the response code
 * into a message before finishing.
 */
package com.dordezo.broker.reward.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.dordezo.broker.reward.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID",false);
        wxApi.registerApp("YOUR_WX_APP_ID");
        // Must come after createWXAPI and registerApp because it uses wxApi; the activity itself
        // is passed in as the event handler.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        /*
         * 根据openapi返回的resp.errCode识别是哪种应答信息
         */
        int result = R.string.errcode_unknown;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            // Any code other than the three above shows the unknown-result string.
            default:
                result = R.string.errcode_unknown;
                break;
        }
        Toast.makeText(WXEntryActivity.this,result, Toast.LENGTH_LONG).show();
        finish();
        // Called right after finish so that closing uses change_in and change_out instead of the
        // default animation.
        overridePendingTransition(R.anim.change_in, R.anim.change_out);
    }
}
